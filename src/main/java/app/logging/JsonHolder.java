package app.logging;

import com.google.gson.Gson;

/** The app's shared Gson, which its logging code uses to write event bundles as JSON. */
public final class JsonHolder {
    public static final JsonHolder INSTANCE = new JsonHolder();
    public static final Gson gson = new Gson();

    private JsonHolder() {
    }
}
