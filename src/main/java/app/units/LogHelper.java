package app.units;

/**
 * Storage-unit sizes for the memory sampler (an R8 outline of the unboxed unit enum:
 * 1 terabytes, 2 gigabytes, 3 megabytes, 4 kilobytes, 5 bytes).
 */
public final class LogHelper {
    private LogHelper() {
    }

    /** Returns how many bytes one of the given unit holds. */
    public static long getScale(int unit) {
        switch (unit) {
            case 1:
                return 1024L * 1024L * 1024L * 1024L;
            case 2:
                return 1024L * 1024L * 1024L;
            case 3:
                return 1024L * 1024L;
            case 4:
                return 1024L;
            case 5:
                return 1L;
            default:
                throw new IllegalArgumentException("unknown storage unit " + unit);
        }
    }
}
