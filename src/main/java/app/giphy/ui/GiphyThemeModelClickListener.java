/*
 * Click handler that applies or edits a theme built from one PexelsModel by launching
 * ApplyThemeCoroutine on GiphyThemeViewModel's viewModelScope with the IO dispatcher. kind 0
 * passes a GiphyThemeCallbackLambda built with 2 as the follow-up. Any other value first logs an
 * edit-click event and then passes a CustomizeLambda. No check of the fragment's context comes
 * first.
 */
package app.giphy.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.norletor.phonekeyboard.presentation.giphytheme.GiphyThemeFragment;
import com.norletor.phonekeyboard.presentation.giphytheme.GiphyThemeViewModel;

import analytics.JsonHolder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import app.giphy.model.PexelsModel;

import app.view.ViewScopes;

public final class GiphyThemeModelClickListener implements View.OnClickListener {
    public final int $kind;
    public final GiphyThemeFragment this$0;
    public final PexelsModel $model;

    public GiphyThemeModelClickListener(GiphyThemeFragment giphyThemeFragment, PexelsModel pexelsModel, int kind) {
        this.$kind = kind;
        this.this$0 = giphyThemeFragment;
        this.$model = pexelsModel;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.$kind;
        PexelsModel pexelsModel = this.$model;
        GiphyThemeFragment giphyThemeFragment = this.this$0;
        switch (kind) {
            case 0:
                int defaultIndex = GiphyThemeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(giphyThemeFragment, "this$0");
                Intrinsics.checkNotNullParameter(pexelsModel, "$model");
                GiphyThemeViewModel viewModel = giphyThemeFragment.getViewModel();
                GiphyThemeCallbackLambda giphyThemeCallbackLambda = new GiphyThemeCallbackLambda(giphyThemeFragment, 2);
                // getClass here only fails fast with NullPointerException if getViewModel returned
                // null.
                viewModel.getClass();
                // The work runs on IO and is tied to viewModelScope, so it is cancelled when the
                // view model is cleared, not when this view goes away.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ApplyThemeCoroutine(viewModel, pexelsModel, giphyThemeCallbackLambda, null));
                return;
            default:
                int defaultIndex2 = GiphyThemeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(giphyThemeFragment, "this$0");
                Intrinsics.checkNotNullParameter(pexelsModel, "$model");
                JsonHolder jsonHolder = JsonHolder.INSTANCE;
                events.EventLogger.INSTANCE.log(com.google.firebase.analytics.AnalyticsKt.getAnalytics(com.google.firebase.Firebase.INSTANCE), "scPreviewTheme_Edit_Click");
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                // The logging coroutine gets its own new scope rather than viewModelScope, so
                // clearing the view model does not cancel it.
                ViewScopes.launchInScope(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcher), new LogEventCoroutine("scPreviewTheme_Edit_Click", null, null));
                GiphyThemeViewModel viewModel2 = giphyThemeFragment.getViewModel();
                CustomizeLambda editThemeLambda = new CustomizeLambda(giphyThemeFragment);
                viewModel2.getClass();
                // Reuses the IO dispatcher fetched for logging. The theme job and the logging job
                // run concurrently, with no ordering between them.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ApplyThemeCoroutine(viewModel2, pexelsModel, editThemeLambda, null));
                return;
        }
    }
}
