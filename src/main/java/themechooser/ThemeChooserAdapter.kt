package themechooser

import clicklisteners.ClickableListAdapter
import com.norletor.phonekeyboard.keyboard.choosetheme.Model
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/** The themes to choose from, each shown by its preview; a tap hands the row's keyboard to [onThemeClick]. */
class ThemeChooserAdapter(val onThemeClick: (KeyboardModel) -> Unit) : ClickableListAdapter<Model>(1) {
    override fun label(item: Model): String = item.keyboardModel?.displayedName.orEmpty()
    override fun image(item: Model): Any? = item.keyboardModel?.previewBackground
}
