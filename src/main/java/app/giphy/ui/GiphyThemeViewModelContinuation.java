/*
 * Continuation object for GiphyThemeViewModel.loadGifBrightness that holds its state between
 * suspensions and re-enters that method when resumed.
 */
package app.giphy.ui;

import com.norletor.phonekeyboard.presentation.giphytheme.GiphyThemeViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GiphyThemeViewModelContinuation extends ContinuationImpl {
    // View model kept across the suspension point.
    public GiphyThemeViewModel savedViewModel;
    public Object result;
    public int label;
    public final GiphyThemeViewModel viewModel;

    public GiphyThemeViewModelContinuation(GiphyThemeViewModel giphyThemeViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = giphyThemeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the sign bit of label before re-entering with this
        // object, which marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadGifBrightness(null, null, this);
    }
}
