package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import indicator.CircularAnimatorDelegate;
import indicator.LinearIndeterminateAnimator;

/**
 * Moves an indeterminate animator on to the next indicator color at each repeat of its loop:
 * kind 7 for a CircularAnimatorDelegate, kind 8 for a LinearIndeterminateAnimator.
 */
public final class DelegateAnimatorListener extends AnimatorListenerAdapter {
    public final Object delegate;
    public final int kind;

    public DelegateAnimatorListener(Object delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        super.onAnimationRepeat(animation);
        if (kind == 7) {
            CircularAnimatorDelegate circular = (CircularAnimatorDelegate) delegate;
            circular.segment = (circular.segment + 1) % circular.spec.indicatorColors.length;
            circular.active = true;
        } else {
            LinearIndeterminateAnimator linear = (LinearIndeterminateAnimator) delegate;
            linear.segmentIndex = (linear.segmentIndex + 1) % linear.spec.indicatorColors.length;
            linear.started = true;
        }
    }
}
