package serialization;

import com.google.gson.Gson;

/** The app's shared Gson, which its logging code uses to write event bundles as JSON. */
public final class JsonHolder {
    public static final Gson serializer = new Gson();

    private JsonHolder() {
    }
}
