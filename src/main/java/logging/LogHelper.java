package logging;

import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

/** Shared steps of the app's logging coroutines (the snippets R8 outlined into one helper). */
public final class LogHelper {
    private LogHelper() {
    }

    /** Appends the message and the separator; returns how many entries the bundle holds. */
    public static int appendMessage(StringBuilder sb, String message, char separator, Bundle bundle) {
        sb.append(message);
        sb.append(separator);
        return bundle.size();
    }

    /** Logs the error through Timber and records it with Crashlytics. */
    public static void logThrowable(Timber.Forest forest, Throwable logged, Throwable recorded) {
        forest.e(logged);
        FirebaseCrashlytics.getInstance().recordException(recorded);
    }

    /** Appends the message and the separator; returns how many entries the bundle holds. */
    public static int appendArgs(StringBuilder sb, String message, char separator, Bundle bundle) {
        return appendMessage(sb, message, separator, bundle);
    }

    /** Appends the message and the separator; returns how many entries the bundle holds. */
    public static int appendExtras(StringBuilder sb, String message, char separator, Bundle bundle) {
        return appendMessage(sb, message, separator, bundle);
    }

    /** Logs the error through Timber and records it with Crashlytics. */
    public static void logError(Timber.Forest forest, Throwable logged, Throwable recorded) {
        logThrowable(forest, logged, recorded);
    }
}
