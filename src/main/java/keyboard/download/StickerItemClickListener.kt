package keyboard.download

import android.view.View
import com.norletor.phonekeyboard.keyboard.sticker.StickerKeyboard
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel
import keyboard.AdController
import kotlinx.coroutines.launch

/**
 * The sticker panel's thumbnail (kind 0) and download (kind 1) of a set not yet on the device:
 * either downloads the set through the service's repository, then shows its stickers.
 */
class StickerItemClickListener(
    private val keyboard: StickerKeyboard,
    private val sticker: StickerModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val service = keyboard.ime as? AdController ?: return
        val scope = keyboard.scope ?: return
        // Disabled while the download runs, so a second tap does not start it again.
        view.isEnabled = false
        scope.launch {
            val downloaded = service.getRepository().downloadSticker(sticker)
            view.isEnabled = true
            if (downloaded) keyboard.showStickers(sticker)
        }
    }
}
