package textbackground

import clicklisteners.ClickableListAdapter
import com.norletor.phonekeyboard.presentation.drawtext.DrawTextBackgroundModel

/** The quote backgrounds by their picture; a tap hands the background's address to [onBackgroundClick]. */
class QuoteBackgroundAdapter(val onBackgroundClick: (String) -> Unit) :
    ClickableListAdapter<DrawTextBackgroundModel>(12) {
    override fun label(item: DrawTextBackgroundModel): String = ""
    override fun image(item: DrawTextBackgroundModel): Any? = item.url
}
