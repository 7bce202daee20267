package revenue;

import app.ads.AdUnit;
import com.google.android.gms.ads.AdValue;

/** An AdMob paid report: the loaded [adUnit] (null when unknown) and its [value]. */
public final class AdValuePaidEvent extends PaidEvent {
    public final String adUnit;
    public final AdValue value;

    public AdValuePaidEvent(String adUnit, AdValue value, AdUnit unit) {
        super(unit);
        this.adUnit = adUnit;
        this.value = value;
    }
}
