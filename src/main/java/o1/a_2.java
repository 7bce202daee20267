package o1;

import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

/** Shared steps of the app's logging coroutines (R8 outlines). */
public final class a_2 {
    private a_2() {
    }

    /** Appends the message and the separator; returns how many entries the bundle holds. */
    public static int j(StringBuilder sb, String message, char separator, Bundle bundle) {
        sb.append(message);
        sb.append(separator);
        return bundle.size();
    }

    /** Logs the error through Timber and records it with Crashlytics. */
    public static void o(Timber.Forest forest, Throwable logged, Throwable recorded) {
        forest.e(logged);
        FirebaseCrashlytics.getInstance().recordException(recorded);
    }
}
