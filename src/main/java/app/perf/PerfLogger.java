/*
 * Writes messages to the Android log under the "FirebasePerformance" tag, but only while the
 * public enabled flag is true; it starts false. One lazily created instance is shared through
 * getInstance, and building it also creates the shared MultiModeCodec if none exists.
 */
package app.perf;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger
{
    /**
     * Volatile so the unlocked check in getInstance sees a fully published instance.
     */
    public static volatile PerfLogger instance;
    public boolean enabled;
    public final MultiModeCodec delegate;
    
    public PerfLogger() {
        this.enabled = false;
        MultiModeCodec codec;
        // Locking on the codec class means concurrent constructions share one codec instead of
        // each making its own.
        synchronized (MultiModeCodec.class) {
            if (MultiModeCodec.instance == null) {
                MultiModeCodec.instance = new MultiModeCodec(0);
            }
            codec = MultiModeCodec.instance;
        }
        this.delegate = codec;
    }
    
    public static PerfLogger getInstance() {
        if (PerfLogger.instance == null) {
            synchronized (PerfLogger.class) {
                // Re-checked under the lock so two racing callers cannot both construct one.
                if (PerfLogger.instance == null) {
                    PerfLogger.instance = new PerfLogger();
                }
            }
        }
        return PerfLogger.instance;
    }
    
    public final void debug(final String s) {
        if (this.enabled) {
            Log.d("FirebasePerformance", s);
        }
    }
    
    public final void debugFormatted(final String s, final Object... array) {
        // Formatting happens only when enabled, and Locale.ENGLISH keeps output stable: "%.2f"
        // with 1.5 gives "1.50" on every device locale.
        if (this.enabled) {
            Log.d("FirebasePerformance", String.format(Locale.ENGLISH, s, array));
        }
    }
    
    public final void errorFormatted(final String s, final Object... array) {
        if (this.enabled) {
            Log.e("FirebasePerformance", String.format(Locale.ENGLISH, s, array));
        }
    }
    
    public final void infoFormatted(final String s, final Object... array) {
        if (this.enabled) {
            Log.i("FirebasePerformance", String.format(Locale.ENGLISH, s, array));
        }
    }
    
    public final void warning(final String s) {
        if (this.enabled) {
            Log.w("FirebasePerformance", s);
        }
    }
    
    public final void warningFormatted(final String s, final Object... array) {
        if (this.enabled) {
            Log.w("FirebasePerformance", String.format(Locale.ENGLISH, s, array));
        }
    }
}
