package anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.norletor.phonekeyboard.presentation.custom.CustomizationFragment

/**
 * Ends a key-tap effect: kind 1 removes the flown-off [view] from the fragment's effect layer,
 * so finished effects do not pile up there.
 */
class EffectAnimatorListener(
    private val fragment: CustomizationFragment,
    private val view: View,
    private val kind: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            1 -> fragment.binding?.effectContainer?.removeView(view)
        }
    }
}
