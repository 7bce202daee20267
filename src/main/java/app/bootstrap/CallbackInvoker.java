/*
 * A coroutine body that runs a stored Function0 once and completes with Unit without suspending.
 * create copies the lambda onto a new Continuation, and invoke builds that copy and starts it at
 * once. invokeSuspend rethrows a failed incoming result before it calls the callback.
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

public final class CallbackInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;

    public CallbackInvoker(Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CallbackInvoker(callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope; any other type throws ClassCastException at
        // this cast.
        return ((CallbackInvoker) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        callback.invoke();
        return Unit.INSTANCE;
    }
}
