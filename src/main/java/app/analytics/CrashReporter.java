package app.analytics;

import android.util.Log;

import c7.g;

import i9.w_2;

import s7.k_2;
import s7.n_2;
import s7.o_2;
import s7.q_2;
import s7.t_2;

public final class CrashReporter
{
    public final t_2 controller;
    
    public CrashReporter(final t_2 controller) {
        this.controller = controller;
    }
    
    public static CrashReporter getInstance() {
        final CrashReporter crashReporter = (CrashReporter) g.c().b(CrashReporter.class);
        if (crashReporter != null) {
            return crashReporter;
        }
        // Throws rather than returning null when the component is absent.
        throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }
    
    public final void log(final String s) {
        final t_2 controller = this.controller;
        controller.getClass();
        final long currentTimeMillis = System.currentTimeMillis();
        final q_2 g = controller.g;
        g.getClass();
        // The time passed on is relative to controller.d. For example, now 5000 with d 1000 gives
        // 4000.
        g.e.i(new n_2(g, currentTimeMillis - controller.d, s));
    }
    
    public final void recordException(final Throwable t) {
        // Null is logged and ignored, and no exception reaches the caller.
        if (t == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.", (Throwable)null);
            return;
        }
        final q_2 g = this.controller.g;
        final Thread currentThread = Thread.currentThread();
        g.getClass();
        // Time and thread are captured on the caller's thread, before the work is queued on e.
        final o_2 runnable = new o_2(g, System.currentTimeMillis(), t, currentThread);
        final w_2 e = g.e;
        e.getClass();
        e.i(new k_2(0, e, runnable));
    }
}
