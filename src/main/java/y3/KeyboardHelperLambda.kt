package y3

import app.image.Placeholders
import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2

/**
 * The colour of the current theme's action icons (its actionTint, else its key text colour), as
 * the keyboard's panels tint their controls with it.
 */
class KeyboardHelperLambda(
    @Suppress("UNUSED_PARAMETER") ime: KeyboardIMEV2,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Int {
    override fun invoke(): Int {
        val model = KeyboardIMEV2.keyboardModelFlow.value
        return Placeholders.parseColor(model.actionTint ?: model.keyTextColor)
    }
}
