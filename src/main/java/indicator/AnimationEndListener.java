/*
 * Runs when the linear indicator's end animation finishes: it cancels the looping animator and
 * then tells any registered callback that the drawable's animation has ended.
 */
package indicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** 监听 LinearIndeterminateAnimator.endAnimator 的AnimatorListener 以在其完成时执行清理。 */
public final class AnimationEndListener extends AnimatorListenerAdapter {

  public final LinearIndeterminateAnimator drawable;

  public AnimationEndListener(LinearIndeterminateAnimator drawable) {
    this.drawable = drawable;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    // cancel stops only the looping animator. The callback is skipped when none was set or when
    // stop has already cleared it.
    drawable.cancel();
    if (drawable.animationCallback != null) {
      drawable.animationCallback.onAnimationEnd(drawable.drawable);
    }
  }
}
