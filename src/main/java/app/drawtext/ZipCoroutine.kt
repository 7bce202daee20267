package app.drawtext

import androidx.recyclerview.widget.DiffUtil
import app.logging2.ColorItem

/**
 * How the draw-text colour list tells its entries apart: the same entry is the same colour of the
 * same kind (swatch or picker); its contents changed when its selection did.
 */
class ZipCoroutine : DiffUtil.ItemCallback<ColorItem>() {
    override fun areItemsTheSame(oldItem: ColorItem, newItem: ColorItem): Boolean =
        oldItem.type == newItem.type && oldItem.color == newItem.color

    override fun areContentsTheSame(oldItem: ColorItem, newItem: ColorItem): Boolean = oldItem == newItem
}
