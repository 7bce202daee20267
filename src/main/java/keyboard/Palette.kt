package keyboard

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.keyboard.layout.KeyboardLayout
import app.lambda.FontListAdapter
import databinding.KeyboardPanels

/**
 * Colours what the input view draws straight on the keyboard background so it stays readable:
 * the header's icons and labels, the font names of the font bar and the font panel, and the bottom
 * bar's icons take [swipeColor], the colour BackgroundContrastCalculator picked against the
 * background's brightness. [keyTextColor] is its opposite; nothing drawn on the background uses
 * it. Runs on the main thread.
 */
fun applyPalette(
    controller: AdController,
    swipeColor: Int,
    @Suppress("UNUSED_PARAMETER") keyTextColor: Int,
    panels: KeyboardPanels,
    mode: KeyboardMode,
) {
    if (mode.layout != KeyboardLayout.MAIN || controller.panels !== panels) return
    val tint = ColorStateList.valueOf(swipeColor)
    for (icon in listOf(panels.ivHeaderLeft, panels.ivHeaderLanguage, panels.ivHeaderRecord, panels.ivHeaderSticker, panels.ivAbc, panels.ivClear)) {
        icon.imageTintList = tint
    }
    panels.tvLanguageMore.setTextColor(swipeColor)
    panels.tvGoToFont.setTextColor(swipeColor)
    // The labels under the header's icons, one in each cell of the icon row.
    for (cell in (panels.ivHeaderLeft.parent.parent as ViewGroup).children) {
        (cell as ViewGroup).children.filterIsInstance<TextView>().forEach { it.setTextColor(swipeColor) }
    }
    for (fonts in listOf(panels.fontBar.fontList.adapter, panels.keyboardSpecialFont.contentAdapter)) {
        (fonts as? FontListAdapter)?.textColor = swipeColor
    }
}
