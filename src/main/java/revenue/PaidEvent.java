package revenue;

import app.ads.AdUnit;

/** A paid report of a network, for the ad [unit] that earned it. */
public abstract class PaidEvent {
    public final AdUnit unit;

    protected PaidEvent(AdUnit unit) {
        this.unit = unit;
    }
}
