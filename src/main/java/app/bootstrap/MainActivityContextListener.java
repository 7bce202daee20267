/*
 * Performs the once-only Hilt setup for MainActivity when its context becomes available.
 */
package app.bootstrap;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norletor.phonekeyboard.presentation.MainActivity;

public final class MainActivityContextListener implements OnContextAvailableListener {
    public final InjectedActivity activity;

    public MainActivityContextListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectedActivity activity2 = this.activity;
        // injected is set before generatedComponent, so repeated callbacks do nothing. The cast
        // throws ClassCastException for another component type, and getClass throws
        // NullPointerException if the component is null.
        if (!activity2.injected) {
            activity2.injected = true;
            ActivityComponent activityComponent = (ActivityComponent) activity2.generatedComponent();
            MainActivity mainActivity = (MainActivity) activity2;
            activityComponent.getClass();
        }
    }
}
