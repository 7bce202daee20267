package imagetext

import clicklisteners.ClickableListAdapter
import com.norletor.phonekeyboard.keyboard.imagetext.ImageTextCategories

/** The text-art categories by title; a tap hands the category to [onCategoriesClick]. */
class ImageTextCategoriesAdapter(val onCategoriesClick: (ImageTextCategories) -> Unit) :
    ClickableListAdapter<ImageTextCategories>(21) {
    override fun label(item: ImageTextCategories): String = item.textTitle ?: item.category
}
