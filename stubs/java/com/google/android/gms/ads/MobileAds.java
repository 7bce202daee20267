package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's entry point (ad networks are not rebuilt here): there
 * is no ad inspector, so opening it reports at once that it closed with an error.
 */
public final class MobileAds {
    private MobileAds() {
    }

    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        listener.onAdInspectorClosed(new AdInspectorError("The ad inspector is not in this build"));
    }
}
