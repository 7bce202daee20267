package revenue;

import app.ads.AdUnit;
import com.applovin.mediation.MaxAd;

/** An AppLovin paid report: the [value] is the MaxAd with its revenue. */
public final class MaxPaidEvent extends PaidEvent {
    public final MaxAd value;

    public MaxPaidEvent(MaxAd value, AdUnit unit) {
        super(unit);
        this.value = value;
    }
}
