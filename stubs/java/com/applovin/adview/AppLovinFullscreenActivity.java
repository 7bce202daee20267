/*
 * Stand-in for com.applovin.adview.AppLovinFullscreenActivity, the full-screen ad activity of the
 * AppLovin SDK, which is not rebuilt. The app only names the class (to tell an ad activity from its
 * own), so it is a plain Activity.
 */
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
}
