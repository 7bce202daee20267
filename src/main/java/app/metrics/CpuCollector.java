/*
 * buildMetric reads one stat line per call and turns its tick counts into microseconds, using the
 * tick rate read once when the collector is built. The process id and file path are also fixed at
 * construction.
 */
package app.metrics;

import android.os.Process;
import android.system.Os;
import android.system.OsConstants;

import app.perf.PerfLogger;

import com.google.firebase.perf.util.Timer;

import com.google.firebase.perf.v1.CpuMetricReading;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

/**
 * Reads the process's CPU times from /proc/[pid]/stat into a concurrent queue of samples.
 */
public final class CpuCollector {
    public static final PerfLogger logger = PerfLogger.getInstance();
    public final ConcurrentLinkedQueue<CpuMetricReading> samples = new ConcurrentLinkedQueue<>();
    public final String procFileName = "/proc/" + Process.myPid() + "/stat";
    public final long clockTicksPerSecond = Os.sysconf(OsConstants._SC_CLK_TCK);

    public final CpuMetricReading buildMetric(Timer timer) {
        // A null timer yields no metric, and callers skip null results.
        if (timer == null) return null;
        try (BufferedReader reader = new BufferedReader(new FileReader(procFileName))) {
            // The reading's client time is the timer's time plus its duration.
            long clientTime = timer.getMicros() + timer.getDurationMicros();
            // Fields 14 to 17 of the stat line: utime, stime, cutime, cstime, in clock ticks.
            String[] tokens = reader.readLine().split(" ");
            // Index 13 is utime and 15 cutime, so user time includes waited-for children; 14 and
            // 16 do the same for system time.
            long userTicks = Long.parseLong(tokens[13]) + Long.parseLong(tokens[15]);
            long systemTicks = Long.parseLong(tokens[14]) + Long.parseLong(tokens[16]);
            return CpuMetricReading.newBuilder()
                    .setClientTimeUs(clientTime)
                    .setUserTimeUs(ticksToMicros(userTicks))
                    .setSystemTimeUs(ticksToMicros(systemTicks))
                    .build();
        } catch (IOException | RuntimeException e) {
            logger.warning("Unable to read 'proc/[pid]/stat' file: " + e.getMessage());
            return null;
        }
    }

    private long ticksToMicros(long ticks) {
        // Division happens in double, so a tick count below the rate does not truncate to zero: at
        // 100 ticks per second, 250 ticks is 2.5 s, or 2,500,000 µs.
        return Math.round((double) ticks / clockTicksPerSecond * TimeUnit.SECONDS.toMicros(1));
    }
}
