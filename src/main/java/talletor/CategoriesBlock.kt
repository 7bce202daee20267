package talletor

import com.norletor.phonekeyboard.keyboard.imagetext.ImageTextCategories

/** Shows [categories] in [fragment]'s grid, once its list is set up (main thread). */
fun loadCategoriesBlock(fragment: TalleTorFragment, categories: List<ImageTextCategories>) {
    if (fragment.binding == null) return
    fragment.adapter.submitList(categories)
}
