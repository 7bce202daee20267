/*
 * Drives a looping 0-to-1 fraction animation for a circular indicator and fills the shared color
 * array with the first indicator color. start builds one ObjectAnimator on first use, which writes
 * into this object through ANIMATION_FRACTION every 333 ms and repeats forever, then resets the
 * state and starts it. reset redoes the state without touching the animator, and cancel stops it.
 * The drawable and colors fields are inherited from AnimatorDelegate, and drawable must be set
 * before start or reset runs, since both read its alpha.
 */
package indicator;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import java.util.Arrays;

import listeners.DelegateAnimatorListener;
import com.google.android.material.color.MaterialColors;
import properties.FractionProperty;

// 指示器动画的控制器
public final class CircularAnimatorDelegate extends AnimatorDelegate {

    /**
     * The 7 is passed unchanged to FractionProperty; the same value is given to the
     * DelegateAnimatorListener that start attaches.
     */
    public static final FractionProperty ANIMATION_FRACTION =
            new FractionProperty("animationFraction", 7);
    public final FastOutSlowInInterpolator interpolator = new FastOutSlowInInterpolator();

    public final IndicatorSpec spec;

    public float fraction;

    public int segment = 1;
    public boolean active;
    public ObjectAnimator animator;

    public CircularAnimatorDelegate(IndicatorSpec spec) {
        super(3);
        this.spec = spec;
    }

    @Override
    public void start() {
        // The animator is created once and reused, so a later start restarts the same instance
        // instead of adding another listener.
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0, 1);
            animator.setDuration(333);
            // A null interpolator gives ValueAnimator linear timing, so the fraction advances
            // evenly with elapsed time.
            animator.setInterpolator(null);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addListener(new DelegateAnimatorListener(this, 7));
        }

        active = true;
        segment = 1;
        // Scales the first color's alpha by the drawable's alpha. For example, an opaque color at
        // drawable alpha 128 ends with alpha 128. indicatorColors must have at least one entry.
        int color = MaterialColors.compositeARGBWithAlpha(spec.indicatorColors[0],
                drawable.getAlpha());
        Arrays.fill(colors, color);
        animator.start();
    }

    @Override
    public void reset() {
        active = true;
        segment = 1;
        int color = MaterialColors.compositeARGBWithAlpha(spec.indicatorColors[0],
                drawable.getAlpha());
        Arrays.fill(colors, color);
    }

    @Override
    public void cancel() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * setAnimationCallback, resume and stop do nothing here, so a callback passed in is dropped.
     */
    @Override
    public void setAnimationCallback(Animatable2Compat.AnimationCallback callback) {
    }

    @Override
    public void resume() {
    }

    @Override
    public void stop() {
    }
}
