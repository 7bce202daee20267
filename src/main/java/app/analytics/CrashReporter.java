package app.analytics;

import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Collections;
import java.util.Map;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashReporter
{
    public final CrashlyticsCore controller;
    
    /** The served Crashlytics this reports to, when its component is registered. */
    public final FirebaseCrashlytics crashlytics;

    public CrashReporter(final CrashlyticsCore controller) {
        this.controller = controller;
        this.crashlytics = null;
    }

    private CrashReporter(final FirebaseCrashlytics crashlytics) {
        this.controller = null;
        this.crashlytics = crashlytics;
    }

    /**
     * The Crashlytics facade: the served FirebaseCrashlytics of the app's Firebase, once its
     * component is registered (the manifest's Firebase components); until then the reports go to
     * the log only.
     */
    public static CrashReporter getInstance() {
        final FirebaseCrashlytics crashReporter = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        return crashReporter != null ? new CrashReporter(crashReporter) : new CrashReporter((CrashlyticsCore) null);
    }
    
    public final void log(final String s) {
        if (this.crashlytics != null || this.controller == null) {
            if (this.crashlytics != null) this.crashlytics.log(s); else Log.d("FirebaseCrashlytics", s);
            return;
        }
        final CrashlyticsCore controller = this.controller;
        controller.getClass();
        final long currentTimeMillis = System.currentTimeMillis();
        final CrashlyticsCore g = controller;
        g.getClass();
        // The time passed on is relative to controller.d. For example, now 5000 with d 1000 gives
        // 4000.
        g.log(s);
    }
    
    public final void recordException(final Throwable t) {
        // Null is logged and ignored, and no exception reaches the caller.
        if (t == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.", (Throwable)null);
            return;
        }
        if (this.crashlytics != null || this.controller == null) {
            if (this.crashlytics != null) this.crashlytics.recordException(t); else Log.w("FirebaseCrashlytics", t);
            return;
        }
        final CrashlyticsCore g = this.controller;
        final Thread currentThread = Thread.currentThread();
        g.getClass();
        // Time and thread are captured on the caller's thread, before the work is queued on e.
        final Map runnable = Collections.emptyMap();
        final CrashlyticsCore e = g;
        e.getClass();
        e.logException(t, runnable);
    }
}
