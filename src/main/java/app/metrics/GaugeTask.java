/*
 * Runnable that passes its gauge manager, session id and session to one of two static GaugeManager
 * methods, chosen by mode. It keeps no state beyond these captured values.
 */
package app.metrics;

import com.google.firebase.perf.session.gauges.GaugeManager;

import app.perfmetrics.PerfSession;

public final class GaugeTask implements Runnable {
    public final int mode;
    public final GaugeManager gaugeManager;
    public final String sessionId;
    public final PerfSession session;

    public GaugeTask(GaugeManager gaugeManager, String str, PerfSession perfSession, int i) {
        this.mode = i;
        this.gaugeManager = gaugeManager;
        this.sessionId = str;
        this.session = perfSession;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 selects d; every other mode selects a.
        switch (this.mode) {
            case 0:
                GaugeManager.d(this.gaugeManager, this.sessionId, this.session);
                return;
            default:
                GaugeManager.a(this.gaugeManager, this.sessionId, this.session);
                return;
        }
    }
}
