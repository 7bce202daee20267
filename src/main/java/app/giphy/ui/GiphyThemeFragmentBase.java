/*
 * Hilt base class for GiphyThemeFragment that supplies a component context, a lazily built
 * component and Hilt's view model factory. ensureComponentContext creates the wrapper context
 * once, and getContext, onGetLayoutInflater and both onAttach overloads depend on it. The injected
 * flag lets injection run only once, even if both onAttach overloads are called.
 */
package app.giphy.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import base.ViewBindingFragment;

import com.norletor.phonekeyboard.presentation.giphytheme.GiphyThemeFragment;

public abstract class GiphyThemeFragmentBase<VB extends ViewBinding> extends ViewBindingFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public android.content.ContextWrapper componentContext;
    /**
     * When false, getContext returns null before attachment; the value is taken from Hilt's
     * FragmentGetContextFix flag.
     */
    public boolean contextRequired;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // manager, and the lock stops two threads from building separate ones.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextRequired) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The component is cast to GiphyThemeListener; a component without that interface
            // throws ClassCastException here.
            GiphyThemeListener injector = (GiphyThemeListener) generatedComponent();
            GiphyThemeFragment fragment = (GiphyThemeFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get Hilt's wrapper context for this fragment instead of the plain host
        // context.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureComponentContext() {
        // Runs once; later attaches keep the first wrapper, which is why the Activity overload
        // checks that the activity matches.
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextRequired = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContext;
        // Passes when no wrapper exists yet or the wrapper belongs to this activity; attaching to
        // another activity throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            GiphyThemeListener injector = (GiphyThemeListener) generatedComponent();
            GiphyThemeFragment fragment = (GiphyThemeFragment) this;
            injector.getClass();
        }
    }
}
