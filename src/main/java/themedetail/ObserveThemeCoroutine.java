/*
 * One-shot coroutine that asks the fragment to start observing its theme and then cancels the
 * scope it was launched in. The scope comes in as the first argument of invoke and is stored by
 * create on the new instance, where invokeSuspend reads it back.
 */
package themedetail;

import com.norletor.phonekeyboard.presentation.themedetail.ThemeDetailFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ObserveThemeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create; cast back to CoroutineScope in invokeSuspend.
     */
    public Object scope;
    public final ThemeDetailFragment fragment;

    public ObserveThemeCoroutine(ThemeDetailFragment page, Continuation continuation) {
        super(2, continuation);
        this.fragment = page;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ObserveThemeCoroutine coroutine = new ObserveThemeCoroutine(fragment, continuation);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((ObserveThemeCoroutine) create(
                (CoroutineScope) obj,
                (Continuation) obj1))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj1 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        
        CoroutineScope coroutinescope = (CoroutineScope) scope;
        
        // observeTheme returns before the cancel. Cancelling afterwards stops the scope's job, so
        // anything else launched in that scope stops as well.
        fragment.observeTheme();
        // The scope is only needed once, so it is cancelled right away
        CoroutineScopeKt.cancel(coroutinescope, null);
        return Unit.INSTANCE;
    }
}
