package o1;

import android.os.Bundle;

import timber.log.Timber;

/** Shared steps of the app's logging coroutines (R8 outlines). */
public final class a_2 {
    private a_2() {
    }

    /** Appends the message and the separator; returns the bundle's size (see logging.LogHelper). */
    public static int j(StringBuilder sb, String message, char separator, Bundle bundle) {
        return logging.LogHelper.appendMessage(sb, message, separator, bundle);
    }

    /** Logs the error and records it (see logging.LogHelper). */
    public static void o(Timber.Forest forest, Throwable logged, Throwable recorded) {
        logging.LogHelper.logThrowable(forest, logged, recorded);
    }
}
