package i9;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import ia.d_2;
import ia.h;
import ia.j_2;

/**
 * Builder of view-model components: a = singleton component, b = activity-retained component,
 * c_3 = the view model's saved state, d = its lifecycle.
 */
public final class w_2 implements ViewModelComponentBuilder {
    public final h a;
    public final d_2 b;
    public SavedStateHandle c_3;
    public Object d;

    public w_2(h singletonC, d_2 activityRetainedC) {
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
        return new j_2(a, b);
    }
}
