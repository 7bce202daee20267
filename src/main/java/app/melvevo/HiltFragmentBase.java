/*
 * Gives the view-binding fragment Hilt injection. On the first onAttach it builds a context
 * wrapper tied to the fragment, fetches the fragment component and injects the instance once. A
 * lazily created FragmentComponentManager supplies that component. getContext, the layout inflater
 * and the default ViewModel factory all route through Hilt, so views and view models see the
 * injected graph. The injector casts this to MelveVoFragment, so any other subclass throws
 * ClassCastException on attach.
 */
package app.melvevo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.viewbinding.ViewBindingFragment;
import app.viewmodel.HiltViewModelFactories;

import com.norletor.phonekeyboard.presentation.melvevo.MelveVoFragment;

public abstract class HiltFragmentBase<VB extends ViewBinding> extends ViewBindingFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Set from the get-context flag. When it is true, getContext keeps returning the stored
     * wrapper even after the host context is gone.
     */
    public boolean contextReady;
    public ContextWrapper componentContext;

    public final Object componentLock = new Object();
    /**
     * Volatile so that a thread skipping the lock still sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injectionDone = false;

    // Creates the component manager lazily with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no host and the flag did not mark the context as
        // kept. Otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The guard makes injection run once per instance, even though both onAttach overloads
        // reach this point during one attach.
        if (!injectionDone) {
            injectionDone = true;
            MelveVoFragment_GeneratedInjector injector = (MelveVoFragment_GeneratedInjector) generatedComponent();
            MelveVoFragment fragment = (MelveVoFragment) this;
            injector.injectMelveVoFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflating through a clone bound to the component wrapper lets views inflated by this
        // fragment reach its injected graph.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        // The wrapper is created once and reused, so a later re-attach keeps the first one.
        if (this.componentContext == null) {
            android.content.Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // Throws if the stored wrapper belongs to a different activity from the one now attaching.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injectionDone) {
            injectionDone = true;
            MelveVoFragment_GeneratedInjector injector = (MelveVoFragment_GeneratedInjector) generatedComponent();
            MelveVoFragment fragment = (MelveVoFragment) this;
            injector.injectMelveVoFragment(fragment);
        }
    }
}
