package indicator;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

/**
 * Base of the indeterminate animators: holds the drawable they animate and one color slot per
 * segment, which the animators fill and the drawable reads when it draws.
 */
public abstract class AnimatorDelegate {
    public Drawable drawable;
    public final int[] colors;

    protected AnimatorDelegate(int segmentCount) {
        this.colors = new int[segmentCount];
    }

    public abstract void start();

    public abstract void reset();

    public abstract void cancel();

    public abstract void setAnimationCallback(Animatable2Compat.AnimationCallback callback);

    public abstract void resume();

    public abstract void stop();
}
