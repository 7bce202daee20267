package imagetext

import clicklisteners.ClickableListAdapter
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/** Keyboards by their preview; a tap hands the keyboard to [onThemeClick]. */
class ThemeListAdapter(val onThemeClick: (KeyboardModel) -> Unit) : ClickableListAdapter<KeyboardModel>(24) {
    override fun label(item: KeyboardModel): String = item.displayedName
    override fun image(item: KeyboardModel): Any? = item.previewBackground
}
