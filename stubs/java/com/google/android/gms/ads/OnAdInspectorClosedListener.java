package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's ad-inspector callback (ad networks are not rebuilt here). */
public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(AdInspectorError error);
}
