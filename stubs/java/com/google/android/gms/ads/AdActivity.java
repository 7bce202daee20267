/*
 * Stand-in for com.google.android.gms.ads.AdActivity, the full-screen activity of Google Mobile
 * Ads (AdMob/GAM), which is not served here. The app only names the class (its lifecycle module
 * ignores this activity), so it is a plain Activity.
 */
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
