/*
 * Coroutine body that asks GiphyThemeFragment to show an interstitial and apply the theme, then
 * cancels the scope it was launched in. create stores that scope in value. invoke builds a fresh
 * instance, runs it straight away and returns Unit.
 */
package app.giphy.ui;

import com.norletor.phonekeyboard.presentation.giphytheme.GiphyThemeFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class GiphyThemeFragmentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * CoroutineScope received through create; invokeSuspend reads it to cancel it afterwards.
     */
    public Object value;
    public final GiphyThemeFragment fragment;

    public GiphyThemeFragmentCoroutine(GiphyThemeFragment giphyThemeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = giphyThemeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GiphyThemeFragmentCoroutine giphyThemeFragmentCoroutine = new GiphyThemeFragmentCoroutine(this.fragment, continuation);
        giphyThemeFragmentCoroutine.value = obj;
        return giphyThemeFragmentCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        GiphyThemeFragmentCoroutine giphyThemeFragmentCoroutine = (GiphyThemeFragmentCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        giphyThemeFragmentCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.value;
        int defaultIndex = GiphyThemeFragment.DEFAULT_INDEX;
        this.fragment.showInterstitialThenApply();
        // Cancelling the launching scope also cancels any other coroutines in it, so the scope
        // serves for one run only. The cancel comes after showInterstitialThenApply, so it cannot
        // interrupt that call.
        kotlinx.coroutines.CoroutineScopeKt.cancel(coroutineScope, null);
        return Unit.INSTANCE;
    }
}
