/*
 * Follows the same pattern as the Giphy logger, with its own message: the body reports "Failed to
 * download Pexels" through AppContext.log, runs the held callback once and completes with Unit.
 * create rebinds a copy to a new Continuation, and invoke starts that copy directly when given a
 * CoroutineScope. A failed result reaching invokeSuspend is rethrown first.
 */
package app.bootstrap;

import com.norletor.phonekeyboard.MainApplication;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.AppContext;

import kotlin.ResultKt;

public final class PexelsDownloadFailureLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;

    public PexelsDownloadFailureLogger(Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PexelsDownloadFailureLogger(callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PexelsDownloadFailureLogger) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AppContext appContext = MainApplication.defaults;
        // The log comes first, so a callback that throws still leaves this message behind while
        // its exception propagates out of the coroutine.
        AppContext.log("Failed to download Pexels");
        callback.invoke();
        return Unit.INSTANCE;
    }
}
