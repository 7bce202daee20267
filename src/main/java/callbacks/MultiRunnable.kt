package callbacks

import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2
import keyboard.download.StickerItem

/**
 * Runnables merged under one class (merge id [kind]) with the two values they capture. Kind 18 is
 * the commit callback of the sticker bar's list (KeyboardListSubmitter): once [receiver], the
 * submitted items, is shown, the bar scrolls to the selected sticker set of [argument], the
 * service.
 */
class MultiRunnable(
    private val kind: Int,
    private val receiver: Any?,
    private val argument: Any?,
) : Runnable {
    override fun run() {
        val items = receiver as List<*>
        val ime = argument as KeyboardIMEV2
        val selected = items.indexOfFirst { (it as? StickerItem)?.isSelected == true }
        if (selected >= 0) {
            ime.panels?.rvStickerThumbnail?.scrollToPosition(selected)
        }
    }
}
