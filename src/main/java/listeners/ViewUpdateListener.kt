package listeners

import android.animation.ValueAnimator
import android.widget.TextView

/**
 * Update listener of a color animation (merge id [kind]; 7: the keyboard's shimmering panel
 * title): each frame's color becomes the text color of [view].
 */
class ViewUpdateListener(
    private val view: TextView,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.setTextColor(animation.animatedValue as Int)
    }
}
