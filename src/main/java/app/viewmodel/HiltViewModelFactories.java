/*
 * Builds the delegating factory for a fragment. It fetches ViewModelBindings through a Hilt entry
 * point on the fragment, then pairs the class-name set and component builder with the caller's
 * fallback factory.
 */
package app.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import ia.FragmentCImpl;

import java.util.Set;

import app.viewmodel.b_2;

public abstract class HiltViewModelFactories {
    public static DelegatingViewModelFactory createFactory(Fragment fragment, ViewModelProvider.Factory factory) {
        // The entry point is cast to FragmentCImpl, so a fragment whose component is another type
        // fails with ClassCastException.
        ViewModelBindings viewModelBindings = ((FragmentCImpl) EntryPoints.get(fragment, b_2.class))
            .b.a(); 
        ViewModelComponentBuilder factoryDependencies = viewModelBindings.factoryDependencies;
        // getClass() acts as a null check: a null fallback factory throws here, before the
        // delegating factory is built.
        factory.getClass();
        Set hiltClasses = viewModelBindings.viewModelClassNames;
        DelegatingViewModelFactory viewModelFactory = new DelegatingViewModelFactory(hiltClasses, factory, factoryDependencies);
        return viewModelFactory;
    }
}
