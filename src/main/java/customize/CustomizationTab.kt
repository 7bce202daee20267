package customize

import androidx.annotation.StringRes
import com.norletor.fonts.keyboard.stickers.theme.R

/**
 * The customization pages in pager order: [index] is the page position while every tab shows,
 * [title] the tab label. LENS edits a photo background and is left out for a GIF background.
 */
enum class CustomizationTab(@StringRes val title: Int) {
    BACKGROUND(R.string.customization_tab_background),
    LENS(R.string.customization_tab_lens),
    KEYS(R.string.customization_tab_keys),
    COLORS(R.string.customization_tab_colors),
    FONTS(R.string.customization_tab_fonts),
    EFFECTS(R.string.customization_tab_effects),
    SOUNDS(R.string.customization_tab_sounds);

    val index: Int
        get() = ordinal
}
