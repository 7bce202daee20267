/*
 * Runs the Crashlytics core's background initialization with the settings provider captured at
 * construction, when this Callable is invoked and only if its enabled flag is true; call returns
 * null in both cases.
 */
package app.analytics;

import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class AsyncFlushTask implements Callable
{
    public final boolean enabled;
    public final CrashlyticsCore controller;
    public final SettingsProvider settingsProvider;
    
    public AsyncFlushTask(final boolean enabled, final CrashlyticsCore controller, final SettingsProvider settingsProvider) {
        this.enabled = enabled;
        this.controller = controller;
        this.settingsProvider = settingsProvider;
    }
    
    @Override
    public final Object call() {
        if (this.enabled) {
            final CrashlyticsCore controller = this.controller;
            // Calling getClass fails fast with NullPointerException if the controller is null.
            controller.getClass();
            controller.doBackgroundInitializationAsync(this.settingsProvider);
        }
        return null;
    }
}
