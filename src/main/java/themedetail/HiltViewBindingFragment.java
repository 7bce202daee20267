/*
 * Base fragment that connects a view-binding fragment to Hilt. It lazily builds a fragment
 * component manager and wraps the host context so that lookups through this fragment reach the
 * component. View models are created through Hilt's factory. Both onAttach overloads create the
 * context wrapper and resolve the component, and the injected flag keeps that to one time. The
 * layout inflater is cloned onto a component-aware context, so views inflated for this fragment
 * see that wrapper.
 */
package themedetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import base.ViewBindingFragment;

import com.norletor.phonekeyboard.presentation.themedetail.ThemeDetailFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltViewBindingFragment<VB extends ViewBinding>
        extends ViewBindingFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Created on first need by ensureContextWrapper and kept afterwards; getContext returns it in
     * place of the raw host context.
     */
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    /**
     * Set from the Hilt flag when the wrapper is created; when true, getContext keeps returning
     * the wrapper even after the host context is gone.
     */
    public boolean contextWrapperRequired;

    /**
     * Volatile so that the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no host context and the flag is off; in every
        // other case the wrapper is returned.
        if (super.getContext() == null && !contextWrapperRequired) {
            return null;
        }

        ensureContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models resolved through Hilt get their
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // super.onAttach(context) can itself call the Activity overload, so this flag keeps
        // component resolution to a single time per fragment.
        if (!injected) {
            injected = true;
            // Resolves the component for ThemeDetailFragment; nothing else is injected here
            ThemeDetailFragmentComponent component = (ThemeDetailFragmentComponent) generatedComponent();
            ThemeDetailFragment fragment = (ThemeDetailFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto the wrapped context so that inflated views reach this
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (componentContextWrapper == null) {
            componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a wrapper already exists for a different activity, because that wrapper would
        // still be tied to the old activity.
        Preconditions.checkState(
                componentContextWrapper == null
                        || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Resolves the component for ThemeDetailFragment; nothing else is injected here
            ThemeDetailFragmentComponent component = (ThemeDetailFragmentComponent) generatedComponent();
            ThemeDetailFragment fragment = (ThemeDetailFragment) this;
        }
    }
}
