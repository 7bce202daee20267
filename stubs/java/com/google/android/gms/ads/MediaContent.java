/*
 * Stand-in for com.google.android.gms.ads.MediaContent of Google Mobile Ads (AdMob/GAM), which is
 * not served here: the media (image or video) of a native ad. No network fills one here, so it has
 * no members the app calls.
 */
package com.google.android.gms.ads;

public interface MediaContent {
}
