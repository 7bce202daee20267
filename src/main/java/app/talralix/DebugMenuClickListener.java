/*
 * Handles a dialog button by performing one of four debug actions, chosen by the code fixed at
 * construction; the button index passed to onClick is ignored. Code 0 starts HakiDebugActivity, 1
 * opens the Google Mobile Ads inspector and 2 opens the AppLovin mediation debugger. Any other
 * value finishes the activity together with the activities below it in the same task affinity.
 */
package app.talralix;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;

import dev.norletor.haki.entry.HakiDebugActivity;

import kotlin.jvm.internal.Intrinsics;

import app.ads.AdInspectorCallback;

public final class DebugMenuClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Activity activity;

    public DebugMenuClickListener(Activity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.activity;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "$activity");
                activity.startActivity(new Intent(activity, HakiDebugActivity.class));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "$activity");
                MobileAds.openAdInspector(activity, new AdInspectorCallback(15));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "$activity");
                AppLovinSdk.getInstance(activity).showMediationDebugger();
                return;
            // Reached for any unlisted code, negatives included, so a mistyped code closes
            // activities rather than doing nothing.
            default:
                Intrinsics.checkNotNullParameter(activity, "$activity");
                activity.finishAffinity();
                return;
        }
    }
}
