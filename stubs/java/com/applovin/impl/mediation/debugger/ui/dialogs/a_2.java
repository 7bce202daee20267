package com.applovin.impl.mediation.debugger.ui.dialogs;

import android.content.DialogInterface;

/**
 * Stand-in for AppLovin's mediation debugger dialog (the AppLovin SDK is not rebuilt here): the
 * debugger shows nothing, so its on-show step has nothing to set up.
 */
public class a_2 {
    public static void c(a_2 owner, DialogInterface dialog) {
    }
}
