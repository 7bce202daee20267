/*
 * Wraps a Crashlytics core so callers can add log messages and record exceptions through it; the
 * shared instance is looked up in the default FirebaseApp's component registry.
 */
package app.analytics;

import android.util.Log;

import com.google.firebase.FirebaseApp;

import java.util.Collections;
import java.util.Map;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashReporter
{
    public final CrashlyticsCore controller;
    
    public CrashReporter(final CrashlyticsCore controller) {
        this.controller = controller;
    }
    
    public static CrashReporter getInstance() {
        final CrashReporter crashReporter = (CrashReporter) FirebaseApp.getInstance().get(CrashReporter.class);
        // A missing component raises NullPointerException with a message instead of returning
        // null.
        if (crashReporter != null) {
            return crashReporter;
        }
        throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }
    
    public final void log(final String s) {
        final CrashlyticsCore controller = this.controller;
        controller.getClass();
        final long currentTimeMillis = System.currentTimeMillis();
        final CrashlyticsCore g = controller;
        g.getClass();
        g.log(s);
    }
    
    public final void recordException(final Throwable t) {
        // Null throwables are logged as a warning and dropped, so the core never receives null.
        if (t == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.", (Throwable)null);
            return;
        }
        final CrashlyticsCore g = this.controller;
        final Thread currentThread = Thread.currentThread();
        g.getClass();
        // Each exception goes to the core with an empty map as its second argument.
        final Map runnable = Collections.emptyMap();
        final CrashlyticsCore e = g;
        e.getClass();
        e.logException(t, runnable);
    }
}
