/*
 * Stand-in for com.google.android.gms.ads.AdValue of Google Mobile Ads (AdMob/GAM), which is not
 * served here: the revenue a network reports for one ad, in micros of its currency. No network
 * pays here; a report carries what it was made with.
 */
package com.google.android.gms.ads;

public final class AdValue {
    private final long valueMicros;

    public AdValue(long valueMicros) {
        this.valueMicros = valueMicros;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
