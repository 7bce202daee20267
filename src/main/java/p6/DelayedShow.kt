package p6

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2

/**
 * Listener of a key-press particle's animation: when the animation ends (or is cancelled) the
 * particle view is taken out of the service's effect container again.
 */
class DelayedShow(
    private val ime: KeyboardIMEV2,
    private val view: View,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val container = ime.panels?.effectContainer
        if (container != null && view.parent === container) {
            container.removeView(view)
        } else {
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }
}
