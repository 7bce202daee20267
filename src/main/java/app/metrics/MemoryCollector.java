/*
 * Samples the app's Java heap use on a fixed schedule. startCollecting schedules a
 * MemorySampleTask on a single background thread, and each run calls buildMetric with the same
 * Timer and appends the reading to samples.
 */
package app.metrics;

import com.google.firebase.perf.util.Utils;

import app.perf.PerfLogger;

import com.google.firebase.perf.util.StorageUnit;

import com.google.firebase.perf.util.Timer;

import com.google.firebase.perf.v1.AndroidMemoryReading;


import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class MemoryCollector {
    public static final PerfLogger logger = PerfLogger.getInstance();
    public final ScheduledExecutorService executor;
    public final Runtime runtime;
    public final ConcurrentLinkedQueue<AndroidMemoryReading> samples;
    public ScheduledFuture scheduledFuture;
    /**
     * Last requested period in milliseconds; it stays -1 until startCollecting is first called.
     */
    public long samplingPeriod;

    public MemoryCollector() {
        ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        Runtime runtime = Runtime.getRuntime();
        scheduledFuture = null;
        samplingPeriod = -1;
        executor = newSingleThreadScheduledExecutor;
        samples = new ConcurrentLinkedQueue<>();
        this.runtime = runtime;

    }

    public final synchronized void startCollecting(long samplingPeriod, Timer timer) {
        this.samplingPeriod = samplingPeriod;
        try {
            // The initial delay is 0, so the first sample is taken at once. The period must be
            // positive, or scheduleAtFixedRate throws IllegalArgumentException, which is not
            // caught here. A rejection is only logged and leaves scheduledFuture unchanged.
            this.scheduledFuture = executor.scheduleAtFixedRate(new MemorySampleTask(this, timer, 0), 0L, samplingPeriod, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            logger.warning("Unable to start collecting Memory Metrics: " + e.getMessage());
        }
    }

    public final AndroidMemoryReading buildMetric(Timer timer) {
        if (timer == null) return null;

        long micros = timer.getMicros();
        // The timestamp is the timer's getMicros plus its getDurationMicros. Because the same
        // Timer is reused on every run, later samples get later stamps; for example, 1,000,000
        // plus 250 gives 1,000,250.
        long fraction = timer.getDurationMicros() + micros;
        AndroidMemoryReading.Builder newBuilder = AndroidMemoryReading.newBuilder();

        newBuilder.setClientTimeUs(fraction);

        long usedMemory = runtime.totalMemory() - runtime.freeMemory();
        // Used heap is total minus free bytes. For example, 52,428,800 bytes becomes 51,200 KB,
        // and values beyond the int range are clamped.
        int usedMemoryKb = Utils.saturatedIntCast(StorageUnit.BYTES.toKilobytes(usedMemory));
        newBuilder.setUsedAppJavaHeapMemoryKb(usedMemoryKb);

        return newBuilder.build();
    }
}
