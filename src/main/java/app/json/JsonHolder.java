package app.json;

import com.google.gson.Gson;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's shared JSON and reporting state: one Gson for the logging code and the preference
 * store, and the debug switches of the reporting code.
 */
public final class JsonHolder {
    public static final JsonHolder INSTANCE = new JsonHolder();
    public static final JsonHolder instance = INSTANCE;
    public static final Gson gson = new Gson();
    public static final Gson serializer = gson;
    public static final Gson moshi = gson;
    /** When set, errors are also written to the debug log. */
    public static final AtomicBoolean debug = new AtomicBoolean(false);
    /** When set, a reported problem is thrown after it is logged. */
    public static final AtomicBoolean throwOnReport = new AtomicBoolean(false);

    /** The debug log that errors go to while {@link #debug} is set. */
    public static timber.log.Timber.Tree logTarget() {
        return timber.log.Timber.Forest.tag("Debug");
    }

    private JsonHolder() {
    }
}
