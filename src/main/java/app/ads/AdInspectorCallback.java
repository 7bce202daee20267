package app.ads;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;

import timber.log.Timber;

/**
 * The app's R8-merged callback (kind 15 is the debug menu's): when the ad inspector closes with an
 * error, the error is logged.
 */
public final class AdInspectorCallback implements OnAdInspectorClosedListener {
    public final int kind;

    public AdInspectorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAdInspectorClosed(AdInspectorError error) {
        if (error != null) {
            Timber.d("Ad inspector closed: %s", error.getMessage());
        }
    }
}
