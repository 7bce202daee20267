/*
 * Runnable that takes one heap reading through MemoryCollector.buildMetric with its captured Timer
 * and appends it to the collector's samples queue.
 */
package app.metrics;

import com.google.firebase.perf.util.Timer;

import com.google.firebase.perf.v1.AndroidMemoryReading;

public final class MemorySampleTask implements Runnable {
    public final int mode;
    public final Timer sample;
    public final MemoryCollector collector;

    public MemorySampleTask(MemoryCollector memoryCollector, Timer timer, int i) {
        mode = i;
        collector = memoryCollector;
        sample = timer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = mode;
        Timer timer = sample;
        MemoryCollector memoryCollector = collector;
        // Both branches do the same work, so mode has no effect on the result.
        switch (i) {
            case 0:
                {
                    AndroidMemoryReading metric = memoryCollector.buildMetric(timer);
                    // buildMetric returns null only for a null timer, and in that case this run
                    // adds nothing.
                    if (metric != null) {
                        memoryCollector.samples.add(metric);
                    }
                    return;
                }
            default:
                {
                    AndroidMemoryReading metric = memoryCollector.buildMetric(timer);
                    if (metric != null) {
                        memoryCollector.samples.add(metric);
                    }
                    return;
                }
        }
    }
}
