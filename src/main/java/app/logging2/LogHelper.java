package app.logging2;

import android.os.Bundle;

import timber.log.Timber;

/** Shared steps of the app's logging coroutines (the snippets R8 outlined into one helper). */
public final class LogHelper {
    private LogHelper() {
    }

    /** Appends the message and the separator; returns the bundle's size (see logging.LogHelper). */
    public static int appendParams(StringBuilder sb, String message, char separator, Bundle bundle) {
        return logging.LogHelper.appendMessage(sb, message, separator, bundle);
    }

    /** Logs the error and records it (see logging.LogHelper). */
    public static void logThrowable(Timber.Forest forest, Throwable logged, Throwable recorded) {
        logging.LogHelper.logThrowable(forest, logged, recorded);
    }
}
