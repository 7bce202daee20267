/*
 * Made by SingletonCImpl, it keeps one RetainedLifecycleImpl for its whole life. It builds
 * ActivityCImpl components that get this instance and the singleton component as their parents.
 * Every activity component built here therefore creates view models through the same singleton and
 * retained pair.
 */
package ia;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity-retained component (outlives configuration changes): builds the activity
 * components of its activity.
 */
public final class ActivityRetainedCImpl implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final SingletonCImpl singletonC;
    /**
     * Created with the component and returned by every getActivityRetainedLifecycle call, so all
     * callers see one lifecycle object.
     */
    public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    public ActivityRetainedCImpl(SingletonCImpl singletonC) {
        this.singletonC = singletonC;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a new builder whose activity field belongs to that builder alone, so
        // two builders don't share state.
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                // The activity stays null if activity() was not called before build().
                return new ActivityCImpl(singletonC, ActivityRetainedCImpl.this, activity);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }
}
