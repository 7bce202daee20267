/*
 * Click handler for a theme preview that asks GiphyThemeViewModel to load the GIFs of one
 * GiphyModel and then returns control to GiphyThemeFragment through a callback. kind picks the
 * callback: 0 passes a GiphyThemeCallbackLambda built with 1. Any other value first records an
 * edit-click event and then passes a CustomizeLambda.
 */
package app.giphy.ui;

import android.content.Context;
import android.view.View;

import com.norletor.phonekeyboard.data.remote.model.GiphyModel;
import com.norletor.phonekeyboard.presentation.giphytheme.GiphyThemeFragment;
import com.norletor.phonekeyboard.presentation.giphytheme.GiphyThemeViewModel;

import analytics.JsonHolder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import app.view.ViewScopes;

public final class GiphyModelClickListener implements View.OnClickListener {
    public final int $kind;
    public final GiphyThemeFragment this$0;
    public final GiphyModel $model;

    public GiphyModelClickListener(GiphyThemeFragment giphyThemeFragment, GiphyModel giphyModel, int kind) {
        this.$kind = kind;
        this.this$0 = giphyThemeFragment;
        this.$model = giphyModel;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.$kind;
        GiphyModel giphyModel = this.$model;
        GiphyThemeFragment giphyThemeFragment = this.this$0;
        switch (kind) {
            case 0:
                int defaultIndex = GiphyThemeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(giphyThemeFragment, "this$0");
                Intrinsics.checkNotNullParameter(giphyModel, "$model");
                // A null context means the fragment is not attached, so the load is skipped rather
                // than started.
                Context context = giphyThemeFragment.getContext();
                if (context != null) {
                    GiphyThemeViewModel viewModel = giphyThemeFragment.getViewModel();
                    GiphyThemeCallbackLambda giphyThemeCallbackLambda = new GiphyThemeCallbackLambda(giphyThemeFragment, 1);
                    // The cast requires getContext to return Hilt's FragmentContextWrapper, as
                    // GiphyThemeFragmentBase.getContext does; any other context type throws
                    // ClassCastException.
                    viewModel.loadThemeGifs(giphyModel, (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) context, giphyThemeCallbackLambda);
                }
                return;
            default:
                int defaultIndex2 = GiphyThemeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(giphyThemeFragment, "this$0");
                Intrinsics.checkNotNullParameter(giphyModel, "$model");
                JsonHolder jsonHolder = JsonHolder.INSTANCE;
                // The event name is passed with the Firebase Analytics instance to EventLogger. It
                // also goes through LogEventCoroutine on a new IO-dispatched scope, and the
                // handler waits for neither before loading.
                events.EventLogger.INSTANCE.log(com.google.firebase.analytics.AnalyticsKt.getAnalytics(com.google.firebase.Firebase.INSTANCE), "scPreviewTheme_Edit_Click");
                ViewScopes.launchInScope(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), new LogEventCoroutine("scPreviewTheme_Edit_Click", null, null));
                Context context2 = giphyThemeFragment.getContext();
                if (context2 != null) {
                    GiphyThemeViewModel viewModel2 = giphyThemeFragment.getViewModel();
                    CustomizeLambda customizeLambda = new CustomizeLambda(giphyThemeFragment);
                    viewModel2.loadThemeGifs(giphyModel, (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) context2, customizeLambda);
                }
                return;
        }
    }
}
