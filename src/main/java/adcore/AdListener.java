package adcore;

import adresult.AdError;

/** Told what happens to one ad of a network: its load, its impression and the revenue it earns. */
public interface AdListener {
    void onAdImpression();

    /** [paidObject] is the network's revenue report (an AdMob AdValue or an AppLovin MaxAd). */
    void onPaidEvent(Object paidObject);

    void onAdLoadFailed(AdError error);

    void onAdLoaded(LoadedAd result);
}
