package properties;

import android.util.Property;

import indicator.AnimatorDelegate;
import indicator.CircularAnimatorDelegate;
import indicator.LinearIndeterminateAnimator;

/**
 * The animation fraction of an indeterminate animator, for ObjectAnimator: kind 7 reads and writes
 * a CircularAnimatorDelegate, kind 8 a LinearIndeterminateAnimator. Setting it redraws the drawable.
 */
public final class FractionProperty extends Property<AnimatorDelegate, Float> {
    public final int kind;

    public FractionProperty(String name, int kind) {
        super(Float.class, name);
        this.kind = kind;
    }

    @Override
    public Float get(AnimatorDelegate delegate) {
        if (kind == 7) {
            return ((CircularAnimatorDelegate) delegate).fraction;
        }
        return ((LinearIndeterminateAnimator) delegate).fraction;
    }

    @Override
    public void set(AnimatorDelegate delegate, Float value) {
        if (kind == 7) {
            ((CircularAnimatorDelegate) delegate).fraction = value;
        } else {
            ((LinearIndeterminateAnimator) delegate).fraction = value;
        }
        if (delegate.drawable != null) {
            delegate.drawable.invalidateSelf();
        }
    }
}
