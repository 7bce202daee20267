package o1;

/** The hashCode step of the app's data classes for an int field (an R8 outline). */
public final class LogHelper {
    private LogHelper() {
    }

    /** Folds one int field into the running hash: (hash(value) + hash) * multiplier. */
    public static int combineHash(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }
}
