/*
 * A base activity that gives MainActivity its Hilt component and view-model factory. The
 * constructor registers a MainActivityContextListener, which requests the component once the
 * context is ready. generatedComponent creates the ActivityComponentManager lazily under
 * componentLock. getDefaultViewModelProviderFactory wraps the standard factory in a
 * DelegatingViewModelFactory fed by bindings from ViewModelEntryPoint.
 */
package app.bootstrap;

import androidx.lifecycle.ViewModelProvider;

import com.norletor.phonekeyboard.presentation.MainActivity;

import app.viewmodel.ViewModelBindings;
import viewmodel.ViewModelEntryPoint;
import app.viewmodel.DelegatingViewModelFactory;

import metadata.ViewModelAccessor;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import base.BaseActivity;

import dagger.hilt.EntryPoints;

public abstract class InjectedActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * volatile, so the double-checked read outside the lock sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public InjectedActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Casts this to MainActivity, so any subclass other than MainActivity fails with
        // ClassCastException during construction.
        addOnContextAvailableListener(new MainActivityContextListener((MainActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        ViewModelBindings bindings = ((ViewModelAccessor) (ViewModelEntryPoint) EntryPoints.get(this, ViewModelEntryPoint.class)).bindings();
        // getClass throws NullPointerException if super returned no factory.
        factory.getClass();
        return new DelegatingViewModelFactory(bindings.viewModelClassNames, factory, bindings.factoryDependencies);
    }
}
