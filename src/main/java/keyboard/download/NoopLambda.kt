/*
 * Shared do-nothing callbacks for stickers, integers and strings.
 */
package keyboard.download

import com.norletor.phonekeyboard.service.keyboard.model.StickerModel

internal object NoopLambda {
    val sticker: (StickerModel) -> Unit = { }
    val number: (Int) -> Unit = { }
    val noop: (String) -> Unit = { }
}
