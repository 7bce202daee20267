/*
 * Sits below an activity-retained component and serves the activity's code two ways: it hands out
 * view-model bindings (the class names in ViewModelCImpl.KEYS with a ViewModelCBuilder over the
 * singleton and retained components), and it builds FragmentCImpl components. Hilt's view-model
 * factory is built from the same kind of builder and from the loaded classes of those names.
 * Fragment components get this instance as their parent and reach the same factory through it.
 */
package ia;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.bootstrap.ActivityComponent;
import app.viewmodel.ViewModelBindings;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import i9.ViewModelCBuilder;
import metadata.ViewModelAccessor;
import viewmodel.ViewModelEntryPoint;

/**
 * The activity component: hands out the view-model bindings and builds fragment components.
 */
public final class ActivityCImpl implements ActivityComponent, dagger.hilt.android.components.ActivityComponent,
        GeneratedComponent, ViewModelEntryPoint, ViewModelAccessor,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    public final SingletonCImpl singletonC;
    public final ActivityRetainedCImpl activityRetainedC;
    public final Activity activity;

    public ActivityCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC, Activity activity) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
        this.activity = activity;
    }

    /** The view-model class names this graph builds, and the builder of their components. */
    public ViewModelBindings a() {
        // Each call makes a new ViewModelBindings and a new builder, and nothing is cached, so
        // repeated calls return distinct objects built from the same inputs.
        return new ViewModelBindings(ViewModelCImpl.KEYS, new ViewModelCBuilder(singletonC, activityRetainedC));
    }

    @Override
    public ViewModelBindings bindings() {
        return a();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // classKeys() runs Class.forName on every name in KEYS on each call. A name whose class
        // can't be loaded makes this call throw IllegalStateException.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ViewModelCImpl.classKeys(), new ViewModelCBuilder(singletonC, activityRetainedC));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public FragmentComponent build() {
                // If fragment() was not called before build(), the component is built with a null
                // fragment.
                return new FragmentCImpl(singletonC, ActivityCImpl.this, fragment);
            }
        };
    }
}
