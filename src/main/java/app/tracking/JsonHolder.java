package app.tracking;

import android.os.Bundle;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import timber.log.Timber;

/**
 * The app's event tracking: one Gson for the logging coroutines, and logEvent, which sends an
 * event without parameters to Analytics and writes its line to the log and to Crashlytics.
 */
public final class JsonHolder {
    public static final JsonHolder INSTANCE = new JsonHolder();
    public static final Gson GSON = new Gson();

    private JsonHolder() {
    }

    /** Logs the named event with an empty parameter bundle. */
    public static void logEvent(String name) {
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent(name, new Bundle());
        String line = name + " ";
        Timber.Forest.i(line);
        FirebaseCrashlytics.getInstance().log(line);
    }
}
