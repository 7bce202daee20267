package perfapi;

/**
 * The performance-monitoring entry point that PerfConfigHolder stands for. The app reads only its
 * shared logger, so the type declares no methods.
 */
public interface PerfService {
}
