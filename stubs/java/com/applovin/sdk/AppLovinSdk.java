package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the AppLovin SDK's entry point (the AppLovin SDK is not rebuilt here): one
 * instance per process; its mediation debugger has no networks to show, so opening it only logs.
 */
public final class AppLovinSdk {
    private static AppLovinSdk instance;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void showMediationDebugger() {
        Log.i("AppLovinSdk", "mediation debugger: no ad networks in this build");
    }
}
