/*
 * Stand-in for com.applovin.mediation.MaxAd of the AppLovin MAX SDK, which is not served here: a
 * mediated ad with its unit, format, the network that served it and its revenue. No network
 * serves one here; an ad carries what it was made with.
 */
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    MaxAdFormat getFormat();

    String getNetworkName();

    double getRevenue();
}
