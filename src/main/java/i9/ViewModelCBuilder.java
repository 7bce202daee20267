package i9;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import ia.ActivityRetainedCImpl;
import ia.SingletonCImpl;
import ia.ViewModelCImpl;

/**
 * Builder of view-model components: a = singleton component, b = activity-retained component,
 * c_3 = the view model's saved state, d = its lifecycle.
 */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final SingletonCImpl a;
    public final ActivityRetainedCImpl b;
    public SavedStateHandle c_3;
    public Object d;

    public ViewModelCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC) {
        this.a = singletonC;
        this.b = activityRetainedC;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.c_3 = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.d = lifecycle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelCImpl(a, b);
    }
}
