package app.logging2

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import clicklisteners.ClickableListAdapter

/**
 * A list of colour swatches ([ColorItem]s): each row is drawn in its colour, a check mark on the
 * selected one; a tap hands the swatch to [onItemClick]. While [isEditing] (a colour is being
 * edited elsewhere) the rows take no taps; the owner rebinds them when editing ends.
 */
open class ItemListAdapter(val onItemClick: (ColorItem) -> Unit) : ClickableListAdapter<ColorItem>(10) {

    var isEditing = false

    override fun label(item: ColorItem): String = if (item.isSelected) "\u2713" else ""

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]
        holder.root.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(if (item.isNone()) 0 else item.color)
            setStroke(2, android.graphics.Color.LTGRAY)
        }
        holder.text.setTextColor(ColorStateList.valueOf(if (item.color == android.graphics.Color.WHITE) android.graphics.Color.BLACK else android.graphics.Color.WHITE))
        if (isEditing) holder.root.setOnClickListener(null)
    }
}
