package imagetext

import clicklisteners.ClickableListAdapter
import com.norletor.phonekeyboard.keyboard.imagetext.ImageTextCategories

/** One text-art category per row, shown by its first text; a tap hands the category to [onCategoryClick]. */
class ImageTextCategoryAdapter(val onCategoryClick: (ImageTextCategories) -> Unit) :
    ClickableListAdapter<ImageTextCategories>(23) {
    override fun label(item: ImageTextCategories): String = item.texts.firstOrNull() ?: item.textTitle ?: item.category
}
