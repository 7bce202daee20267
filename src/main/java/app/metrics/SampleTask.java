/*
 * Runnable that takes one CPU reading through CpuCollector.buildMetric with its captured Timer and
 * appends it to the collector's samples.
 */
package app.metrics;

import com.google.firebase.perf.util.Timer;

import com.google.firebase.perf.v1.CpuMetricReading;

public final class SampleTask implements Runnable {
    public final int mode;
    public final Timer sample;
    public final CpuCollector collector;

    public SampleTask(CpuCollector cpuCollector, Timer timer, int i) {
        mode = i;
        collector = cpuCollector;
        sample = timer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = mode;
        Timer timer = sample;
        CpuCollector cpuCollector = collector;
        // Case 0 and the default case are identical, so mode does not change what runs.
        switch (i) {
            case 0:
                {
                    CpuMetricReading metric = cpuCollector.buildMetric(timer);
                    // A null reading is dropped, so samples only receives readings that were
                    // actually built.
                    if (metric != null) {
                        cpuCollector.samples.add(metric);
                    }
                    return;
                }
            default:
                {
                    CpuMetricReading metric = cpuCollector.buildMetric(timer);
                    if (metric != null) {
                        cpuCollector.samples.add(metric);
                    }
                    return;
                }
        }
    }
}
