/*
 * Implements a ViewModelProvider.Factory that picks a factory by the requested class's fully
 * qualified name. HiltViewModelFactories builds it from the name set and component builder held in
 * ViewModelBindings.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Set;

// Creates the view models named in hiltClassNames through the saved-state factory and all
// others through the delegate.
public final class DelegatingViewModelFactory implements ViewModelProvider.Factory {
    public final Set hiltClassNames;
    public final ViewModelProvider.Factory delegate;
    public final SavedStateViewModelFactory hiltFactory;

    public DelegatingViewModelFactory(Set hiltClassNames,
            ViewModelProvider.Factory delegate, ViewModelComponentBuilder componentBuilder) {
        this.hiltClassNames = hiltClassNames;
        this.delegate = delegate;
        // One saved-state factory is built per delegating factory and reused for every matching
        // request.
        this.hiltFactory = new SavedStateViewModelFactory(componentBuilder);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass,
            @NonNull CreationExtras extras) {
        // The match uses getName(), so a nested class must be listed in its binary form with a '$'
        // separator, not the dotted source form.
        if (hiltClassNames.contains(modelClass.getName())) {
            return hiltFactory.create(modelClass, extras);
        }
        // Any class outside the set, including one missing by a spelling slip, goes to the
        // delegate.
        return delegate.create(modelClass, extras);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Same routing as the overload that takes extras, for callers that supply no
        // CreationExtras.
        if (hiltClassNames.contains(modelClass.getName())) {
            return hiltFactory.create(modelClass);
        }
        return delegate.create(modelClass);
    }
}
