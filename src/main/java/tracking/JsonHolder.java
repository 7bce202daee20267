package tracking;

/** The app's tracking singleton; its callers only make sure it is loaded. */
public final class JsonHolder {
    public static final JsonHolder INSTANCE = new JsonHolder();

    private JsonHolder() {
    }
}
