package app.view;

import android.view.View;

import app.logging2.d0_2;

// Mode 0 runs the action on attach, any other mode on detach.
public final class OneShotAttachListener implements View.OnAttachStateChangeListener {

    public final vh.b_2 action;
    /**
     * When true, the action runs at most once and the listener then removes itself from that view.
     */
    public final boolean once;

    public final int mode;

    public OneShotAttachListener(final vh.b_2 action, final boolean once, final int mode) {
        this.mode = mode;
        this.action = action;
        this.once = once;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (mode) {
            case 0:
                {
                    d0_2.l(view, "v");
                    // The action runs before removal, so an exception in it leaves the listener
                    // registered.
                    action.invoke(view);
                    if (once) {
                        view.removeOnAttachStateChangeListener(this);
                    }
                    return;
                }
            default:
                d0_2.l(view, "v");
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (mode) {
            case 0:
                d0_2.l(view, "v");
                return;
            default:
                {
                    d0_2.l(view, "v");
                    // The action runs before removal, so an exception in it leaves the listener
                    // registered.
                    action.invoke(view);
                    if (once) {
                        view.removeOnAttachStateChangeListener(this);
                    }
                    return;
                }
        }
    }
}
