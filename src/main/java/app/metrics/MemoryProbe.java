/*
 * Captures the runtime, the context, its ActivityManager and one MemoryInfo filled at
 * construction; the static block only makes sure the PerfLogger instance exists.
 */
package app.metrics;

import android.app.ActivityManager;
import android.content.Context;

import app.perf.PerfLogger;

public final class MemoryProbe {

    public final Runtime runtime;
    public final Context context;
    public final ActivityManager activityManager;
    public final ActivityManager.MemoryInfo memoryInfo;

    static {
        PerfLogger.getInstance();
    }

    public MemoryProbe(Context context) {
        this.runtime = Runtime.getRuntime();

        this.context = context;
        this.activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
        this.memoryInfo = new ActivityManager.MemoryInfo();
        // memoryInfo is a snapshot taken at this moment, and nothing in this class refreshes it.
        activityManager.getMemoryInfo(memoryInfo);
    }

}
