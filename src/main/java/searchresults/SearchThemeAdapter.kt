package searchresults

import app.image.ImageUtils
import clicklisteners.ClickableListAdapter
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/** Keyboards found by a search, by their preview; a tap hands the keyboard to [onThemeClick]. */
class SearchThemeAdapter(val onThemeClick: (KeyboardModel) -> Unit) : ClickableListAdapter<KeyboardModel>(17) {
    override fun label(item: KeyboardModel): String = item.displayedName
    override fun image(item: KeyboardModel): Any? = ImageUtils.previewUrl(item, false)
}
