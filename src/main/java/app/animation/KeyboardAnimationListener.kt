package app.animation

import android.animation.ValueAnimator
import android.graphics.Matrix
import com.norletor.phonekeyboard.keyboard.main.MainKeyboardV2

/**
 * Moves the keyboard's neon gradient along with the animator's value (0 to the screen width, one
 * period of the gradient) and redraws the keys.
 */
class KeyboardAnimationListener(
    private val keyboard: MainKeyboardV2,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    private val shift = Matrix()

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val offset = animation.animatedValue as Float
        shift.setTranslate(offset, 0f)
        keyboard.linearGradient.setLocalMatrix(shift)
        keyboard.invalidate()
    }
}
