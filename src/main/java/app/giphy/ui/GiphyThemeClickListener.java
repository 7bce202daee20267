/*
 * Click handler on GiphyThemeFragment whose kind selects the action. 0 runs the fragment's back
 * action, and any other value opens the current PexelsModel's URL in whichever app handles a VIEW
 * intent.
 */
package app.giphy.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norletor.phonekeyboard.presentation.giphytheme.GiphyThemeFragment;

import kotlin.jvm.internal.Intrinsics;

import app.giphy.model.PexelsModel;

public final class GiphyThemeClickListener implements View.OnClickListener {
    public final int $kind;
    public final GiphyThemeFragment this$0;

    public GiphyThemeClickListener(GiphyThemeFragment giphyThemeFragment, int kind) {
        this.$kind = kind;
        this.this$0 = giphyThemeFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.$kind;
        GiphyThemeFragment giphyThemeFragment = this.this$0;
        switch (kind) {
            case 0:
                int defaultIndex = GiphyThemeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(giphyThemeFragment, "this$0");
                ((BackClickLambda) giphyThemeFragment.getBackAction()).invoke();
                return;
            default:
                int defaultIndex2 = GiphyThemeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(giphyThemeFragment, "this$0");
                Intent intent = new Intent("android.intent.action.VIEW");
                PexelsModel pexelsModel = giphyThemeFragment.getPexelsModel();
                // Throws when no PexelsModel is set, so this action must only be reachable once
                // one is loaded.
                Intrinsics.checkNotNull(pexelsModel);
                intent.setData(Uri.parse(pexelsModel.getUrl()));
                // If no installed app handles the URI, Android throws ActivityNotFoundException
                // from startActivity.
                giphyThemeFragment.startActivity(intent);
                return;
        }
    }
}
