/*
 * Handles a tap on a share row of MelveVoFragment. It picks an analytics event name for the tapped
 * layout, reports it to Firebase Analytics, and sends it to the log coroutine on the IO
 * dispatcher. It then opens a share placeholder on the fragment.
 */
package app.melvevo;

import android.view.View;
import android.widget.LinearLayout;

import com.google.firebase.analytics.AnalyticsKt;
import kotlinx.coroutines.Dispatchers;
import events.EventLogger;
import app.image.ImageUtils;
import app.image.Placeholders;
import app.adapter.KeyboardModelProvider;
import kotlinx.coroutines.CoroutineScopeKt;
import app.view.ViewScopes;

import com.norletor.phonekeyboard.presentation.melvevo.MelveVoFragment;

import java.util.Map;

public final class ShareClickListener implements View.OnClickListener {
    public final MelveVoFragment fragment;
    public final LinearLayout layout;
    public final String sourceScreen;
    /**
     * Maps each share layout to its event name. It is read here with the stored layout as key and
     * is never written.
     */
    public final Map trackingMap;

    public ShareClickListener(Map map, LinearLayout linearLayout, MelveVoFragment melveVoFragment, String str) {
        this.trackingMap = map;
        this.layout = linearLayout;
        this.fragment = melveVoFragment;
        this.sourceScreen = str;
    }

    @Override
    public final void onClick(View view) {
        Map map = this.trackingMap;
        LinearLayout linearLayout = this.layout;
        MelveVoFragment melveVoFragment = this.fragment;
        // Layouts without their own event name fall back to the generic share event
        String str = (String) map.get(linearLayout);
        if (str == null) {
            str = "scResultTest_MoreShare_Click";
        }
        EventLogger.INSTANCE.log(AnalyticsKt.getAnalytics(com.google.firebase.Firebase.INSTANCE), str);
        // The coroutine gets no throwable, so it only logs the event name.
        ViewScopes.launchInScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new TrackEventCoroutine(str, null, null));
        // With preview sharing on, the placeholder gets a preview URL for the current keyboard. A
        // null URL becomes an empty string, so the call never receives null.
        if (melveVoFragment.shareWithPreview) {
            String previewUrl = ImageUtils.previewUrl(KeyboardModelProvider.INSTANCE.currentKeyboard(), false);
            if (previewUrl == null) {
                previewUrl = "";
            }
            Placeholders.showPlaceholder(melveVoFragment, previewUrl, this.sourceScreen);
            return;
        }
        Placeholders.showDefaultPlaceholder$default(melveVoFragment, this.sourceScreen, null, 6);
    }
}
