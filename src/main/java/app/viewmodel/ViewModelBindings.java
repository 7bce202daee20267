/*
 * Holds the two values HiltViewModelFactories reads: the class names routed to the saved-state
 * factory and the component builder that factory writes per-view-model state into.
 */
package app.viewmodel;

import i9.ViewModelCBuilder;

import java.util.Set;

import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelBindings {
    public final Set viewModelClassNames;
    public final ViewModelComponentBuilder factoryDependencies;

    public ViewModelBindings(ImmutableSet classNames, ViewModelCBuilder componentBuilder) {
        // An ImmutableSet is stored under the plain Set type and later used only for contains
        // checks.
        this.viewModelClassNames = classNames;
        // Stored under the generic builder type. SavedStateViewModelFactory casts it back to
        // ViewModelCBuilder.
        this.factoryDependencies = componentBuilder;
    }

}
