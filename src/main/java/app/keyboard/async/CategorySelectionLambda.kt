/*
 * Passes an image text category to the primary or secondary category panel to select or deselect
 * it there.
 */
package app.keyboard.async

import databinding.KeyboardPanels as KeyboardBinding
import com.norletor.phonekeyboard.keyboard.imagetext.ImageTextCategories

// Category callbacks of the image text panels; kind selects panel and action
class CategorySelectionLambda(
    private val kind: Int,
    private val panel: KeyboardBinding,
) : Function1<ImageTextCategories, Unit> {
    constructor(panel: KeyboardBinding, kind: Int) : this(kind, panel)

    override fun invoke(selection: ImageTextCategories) {
        // 0 selects and 1 deselects on the primary panel, and 2 selects on the secondary one; any
        // other kind deselects there.
        when (kind) {
            0 -> panel.primaryCategoryPanel.selectCategory(selection)
            1 -> panel.primaryCategoryPanel.deselectCategory(selection)
            2 -> panel.secondaryCategoryPanel.selectCategory(selection)
            else -> panel.secondaryCategoryPanel.deselectCategory(selection)
        }
    }
}
