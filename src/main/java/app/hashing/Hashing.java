package app.hashing;

/** hashCode step of the app's data classes for an int field (R8 outline). */
public final class Hashing {
    private Hashing() {
    }

    /** Folds an int field into the running hash: (Integer.hashCode(value) + hash) * multiplier. */
    public static int combine(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }
}
