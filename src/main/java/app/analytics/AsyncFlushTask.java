package app.analytics;

import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import s7.f0_2;
import s7.k_2;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class AsyncFlushTask implements Callable
{
    public final boolean enabled;
    public final t_2 controller;
    public final SettingsProvider settingsProvider;
    
    public AsyncFlushTask(final boolean enabled, final CrashlyticsCore controller, final SettingsProvider settingsProvider) {
        this.enabled = enabled;
        this.controller = controller;
        this.settingsProvider = settingsProvider;
    }
    
    @Override
    public final Object call() {
        // When disabled, the call does nothing and returns null.
        if (this.enabled) {
            final CrashlyticsCore controller = this.controller;
            controller.getClass();
            final k_2 task = new k_2(3, controller, this.settingsProvider);
            // The value is not used; only the field is read.
            final ExecutorService executorService = f0_2.a;
            final TaskCompletionSource source = new TaskCompletionSource();
            final Executor executor = controller.l;
            // The work runs on the controller's executor. The returned Task is discarded, so
            // call() does not wait for it and always returns null.
            executor.execute(new androidx.camera.core.processing.c(task, executor, source, 12));
            source.getTask();
        }
        return null;
    }
}
