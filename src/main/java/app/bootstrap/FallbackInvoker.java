/*
 * A suspend lambda with the same shape as CallbackInvoker: each run calls the held Function0
 * exactly once and returns Unit without suspending. invoke makes a fresh copy through create, tied
 * to the given Continuation, and runs its body straight away. A failure result passed to
 * invokeSuspend is thrown before the callback is reached.
 */
package app.bootstrap;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class FallbackInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;

    public FallbackInvoker(Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FallbackInvoker(callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FallbackInvoker) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Exceptions from the callback are not caught, so they fail the coroutine that runs this
        // lambda.
        callback.invoke();
        return Unit.INSTANCE;
    }
}
