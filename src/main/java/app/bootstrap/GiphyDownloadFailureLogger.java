/*
 * A coroutine body that logs "Failed to download Giphy" through the static AppContext.log, then
 * calls the stored Function0 and returns Unit without suspending. invoke casts its first argument
 * to CoroutineScope, makes a copy bound to the given Continuation through create, and runs it at
 * once.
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

public final class GiphyDownloadFailureLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;

    public GiphyDownloadFailureLogger(Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GiphyDownloadFailureLogger(callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GiphyDownloadFailureLogger) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AppContext appContext = MainApplication.defaults;
        // The message is logged before the callback, so it is written even if the callback throws
        // and fails the coroutine.
        AppContext.log("Failed to download Giphy");
        callback.invoke();
        return Unit.INSTANCE;
    }
}
