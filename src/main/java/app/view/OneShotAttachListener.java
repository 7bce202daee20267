/*
 * Attach-state listener that calls a callback with the view on one edge of the attach cycle and
 * ignores the other edge; with once true it removes itself after the first call, otherwise it
 * fires on every matching event.
 */
package app.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

// Mode 0 runs the action on attach, any other mode on detach.
public final class OneShotAttachListener implements View.OnAttachStateChangeListener {

    public final kotlin.jvm.functions.Function1 action;
    /**
     * When true, the listener unregisters itself right after the action runs, so it fires at most
     * once per registration.
     */
    public final boolean once;

    public final int mode;

    public OneShotAttachListener(final kotlin.jvm.functions.Function1 action, final boolean once, final int mode) {
        this.mode = mode;
        this.action = action;
        this.once = once;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (mode) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(view, "v");
                    // The action runs before removal, so if it throws the listener stays
                    // registered.
                    action.invoke(view);
                    if (once) {
                        view.removeOnAttachStateChangeListener(this);
                    }
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                return;
            default:
                {
                    Intrinsics.checkNotNullParameter(view, "v");
                    // Same order as on attach: action first, then self-removal only when once is
                    // set.
                    action.invoke(view);
                    if (once) {
                        view.removeOnAttachStateChangeListener(this);
                    }
                    return;
                }
        }
    }
}
