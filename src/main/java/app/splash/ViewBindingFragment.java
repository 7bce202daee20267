/*
 * Base fragment that lazily builds a FragmentComponentManager and wraps the fragment's context so
 * views and view models see that component. The manager is created at most once, by double-checked
 * locking on the volatile field. The context wrapper is made on first attach or first getContext
 * call and kept after that. Both onAttach overloads share the injected flag, so the component
 * lookup there runs at most once per instance, and the Activity overload first checks that a
 * re-attach uses the same activity.
 */
package app.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseFragment;

import com.norletor.phonekeyboard.presentation.splash.SplashFragment;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ViewBindingFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Created by ensureContext from super.getContext() and reused once set.
     */
    public ContextWrapper contextWrapper;

    /**
     * Result of the FragmentGetContextFix check; when true, getContext keeps returning the wrapper
     * even after the base context is gone.
     */
    public boolean contextInjected;

    public volatile FragmentComponentManager componentHolder;

    public final Object lock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile read skips locking once the manager exists; the second check under the lock
        // stops two threads from both creating one.
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }

        return componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and the fix flag is false; otherwise
        // returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory through DefaultViewModelFactories so view models created here
        // go through this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Fragment.onAttach(Context) itself calls the Activity overload, so without this flag the
        // block would run twice for one attach.
        if (!injected) {
            injected = true;
            // These casts throw ClassCastException if the component is not a ZipCoroutine or this
            // fragment is not a SplashFragment.
            ZipCoroutine coroutine = (ZipCoroutine) generatedComponent();
            SplashFragment fragment = (SplashFragment) this;
            // Nothing is injected; this only checks that the component exists.
            coroutine.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a context wrapping this fragment, so views it inflates get
        // that wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureContext() {
        // The body runs once; later calls keep the first wrapper even if the base context changes.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails with the given message when an existing wrapper belongs to a different activity
        // than the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ZipCoroutine coroutine = (ZipCoroutine) generatedComponent();
            SplashFragment fragment = (SplashFragment) this;
            // Nothing is injected; this only checks that the component exists.
            coroutine.getClass();
        }
    }
}
