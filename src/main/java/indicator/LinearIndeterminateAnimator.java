/*
 * Animates a linear indeterminate indicator by writing a 0-to-1 fraction into itself in 1800 ms
 * loops, with a second, one-shot animator that finishes the current cycle. start creates both
 * animators on first use, resets the segment and the first two shared colors, and starts the loop.
 * resume cancels the loop and runs the end animator from the current fraction up to 1. When that
 * ends, AnimationEndListener cancels again and calls animationCallback. stop clears the callback,
 * so an end animation still pending no longer reports.
 */
package indicator;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.Interpolator;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimationUtilsCompat;

import com.norletor.fonts.keyboard.stickers.theme.R;

import listeners.DelegateAnimatorListener;
import com.google.android.material.color.MaterialColors;
import properties.FractionProperty;

/** 线性不确定动画的动画驱动程序. */
public final class LinearIndeterminateAnimator extends AnimatorDelegate {


  // 各线条头尾的插值器
  public final Interpolator[] interpolators;
  /**
   * Set by setAnimationCallback and cleared by stop; read only when the end animator finishes.
   */
  public Animatable2Compat.AnimationCallback animationCallback = null;
  public final IndicatorSpec spec;

  /**
   * Both animators are created on the first start and reused after that; cancel stops only the
   * looping one.
   */
  public ObjectAnimator indeterminateAnimator;
  public ObjectAnimator endAnimator;

  public int segmentIndex = 0;

  // 各线段的起始和结束时间偏移
  public static final int[] LINE_START_OFFSETS = {533, 567, 850, 750};
  public static final int[] LINE_END_OFFSETS = {1267, 1000, 333, 0};

  public boolean started;
  public float fraction;

  public LinearIndeterminateAnimator(Context context, IndicatorSpec spec) {
    super(2);
    this.spec = spec;

    int[] interpolatorResIds = {
      R.anim.linear_indeterminate_line1_head_interpolator,
      R.anim.linear_indeterminate_line1_tail_interpolator,
      R.anim.linear_indeterminate_line2_head_interpolator,
      R.anim.linear_indeterminate_line2_tail_interpolator,
    };
    interpolators = new Interpolator[interpolatorResIds.length];
    for (int i = 0; i < interpolators.length; i++) {
      // The context is used only here, to load the animation resources; it is not kept.
      interpolators[i] = AnimationUtilsCompat.loadInterpolator(context, interpolatorResIds[i]);
    }
  }

  @Override
  public void start() {
    if (indeterminateAnimator == null) {
      indeterminateAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0, 1);
      indeterminateAnimator.setDuration(1800);
      indeterminateAnimator.setInterpolator(null);
      indeterminateAnimator.setRepeatCount(ValueAnimator.INFINITE);
      indeterminateAnimator.addListener(new DelegateAnimatorListener(this, 8));
    }

    if (endAnimator == null) {
      // With only an end value, ObjectAnimator takes its start from the property's current value.
      // resume later replaces the range with setFloatValues(fraction, 1).
      endAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 1);
      endAnimator.setDuration(1800);
      endAnimator.setInterpolator(null);
      endAnimator.addListener(new AnimationEndListener(this));
    }

    segmentIndex = 0;

    // Only indexes 0 and 1 of colors are written, both with the first indicator color scaled by
    // the drawable's alpha, so the inherited array needs at least two slots.
    int color = MaterialColors.compositeARGBWithAlpha(spec.indicatorColors[segmentIndex],
        drawable.getAlpha()
    );
    // The qualified this names this instance's inherited array; the local is an alias, so the
    // writes go straight into the shared colors.
    int[] colors = LinearIndeterminateAnimator.this.colors;
    colors[0] = color;
    colors[1] = color;

    indeterminateAnimator.start();
  }

  @Override
  public void reset() {
    segmentIndex = 0;

    int color = MaterialColors.compositeARGBWithAlpha(spec.indicatorColors[segmentIndex],
        drawable.getAlpha());
    int[] colors = LinearIndeterminateAnimator.this.colors;
    colors[0] = color;
    colors[1] = color;
  }

  @Override
  public void cancel() {
    if (indeterminateAnimator != null) {
      indeterminateAnimator.cancel();
    }
  }

  @Override
  public void setAnimationCallback(Animatable2Compat.AnimationCallback callback) {
    animationCallback = callback;
  }

  @Override
  public void resume() {
    // Acts only after start has created the end animator, and only while it is not running, so
    // repeated resume calls do not restart it.
    if (endAnimator != null && !endAnimator.isRunning()) {
      cancel();
      // If the drawable is hidden, the loop is still cancelled but no end animation starts, so
      // animationCallback is not called.
      if (drawable.isVisible()) {
        endAnimator.setFloatValues(fraction, 1);
        // The duration scales with what is left of the cycle, keeping the loop's speed. At
        // fraction 0.25 it runs 0.75 * 1800 = 1350 ms; the cast truncates any fractional
        // milliseconds.
        endAnimator.setDuration((long) ((1 - fraction) * 1800));
        endAnimator.start();
      }
    }
  }

  @Override
  public void stop() {
    // After this, a finishing end animation notifies no one.
    animationCallback = null;
  }

  /**
   * The 8 is passed unchanged to FractionProperty, the same value given to the loop's
   * DelegateAnimatorListener.
   */
  public static final FractionProperty ANIMATION_FRACTION =
      new FractionProperty("animationFraction", 8);
}
