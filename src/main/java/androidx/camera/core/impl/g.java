package androidx.camera.core.impl;

/** hashCode and toString steps of the app's data classes (R8 outlines). */
public final class g {
    private g() {
    }

    /** Folds a non-null field into the running hash: (value.hashCode() + hash) * multiplier. */
    public static int c(Object value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    /** Folds a non-null field into the running hash: (value.hashCode() + hash) * multiplier. */
    public static int d(Object value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    /** Folds a boolean field into the running hash. */
    public static int e(boolean value, int hash, int multiplier) {
        return (Boolean.hashCode(value) + hash) * multiplier;
    }

    /** Appends the last field and the closing character; returns the text. */
    public static String m(StringBuilder sb, String value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** Appends the last (boolean) field and the closing character; returns the text. */
    public static String p(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
