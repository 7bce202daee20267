package app.lambda

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norletor.phonekeyboard.service.keyboard.DrariTor
import com.norletor.phonekeyboard.service.keyboard.DrariTorModel

/**
 * A font row: shows the font's name drawn with the font itself; a click hands the font to
 * [onFontClick] (MultiLambda kind 0).
 */
class DrariTorViewHolder(
    val textView: TextView,
    val onFontClick: (DrariTor) -> Unit,
) : RecyclerView.ViewHolder(textView) {

    fun bind(model: DrariTorModel) {
        // Characters the font has no entry for are shown unchanged.
        textView.text = model.font.name.map { model.font.characterMap[it.toString()] ?: it.toString() }.joinToString("")
        textView.isSelected = model.isSelected
        textView.setOnClickListener { MultiLambda(0, this, model).invoke() }
    }
}
