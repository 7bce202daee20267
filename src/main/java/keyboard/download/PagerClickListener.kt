package keyboard.download

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norletor.phonekeyboard.keyboard.sticker.StickerKeyboard

/**
 * The sticker panel's pager arrows: kind 0 scrolls the sticker grid back by one screen, any other
 * kind forward by one screen.
 */
class PagerClickListener(
    private val keyboard: StickerKeyboard,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val pager = keyboard.findViewById<RecyclerView>(com.norletor.fonts.keyboard.stickers.theme.R.id.rv_pager) ?: return
        val page = pager.height
        pager.smoothScrollBy(0, if (kind == 0) -page else page)
    }
}
