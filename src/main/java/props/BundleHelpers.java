package props;

import com.applovin.mediation.MaxAd;
import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.ParametersBuilder;

/** Puts the revenue of a network's paid report into event parameters. */
public final class BundleHelpers {
    private BundleHelpers() {}

    /**
     * The revenue in currency units under [key]: an AdMob AdValue's micros divided by a million,
     * an AppLovin MaxAd's revenue as it is; any other report adds nothing.
     */
    public static void putValue(ParametersBuilder builder, String key, Object value) {
        if (value instanceof AdValue) {
            builder.param(key, ((AdValue) value).getValueMicros() / 1_000_000.0);
        } else if (value instanceof MaxAd) {
            builder.param(key, ((MaxAd) value).getRevenue());
        }
    }
}
