/*
 * Releases the IME's controller as a coroutine body that runs once with no suspension point.
 */
package app.keyboard.async;

import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ImeReleaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final KeyboardIMEV2 ime;

    public ImeReleaseCoroutine(KeyboardIMEV2 keyboardIMEV2, Continuation continuation) {
        super(2, continuation);
        this.ime = keyboardIMEV2;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy keeps the same IME, so each launch releases whatever controller that IME
        // returns at run time.
        return new ImeReleaseCoroutine(this.ime, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ImeReleaseCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so release is not called.
        ResultKt.throwOnFailure($result);
        // The controller is looked up when the body runs, not when the coroutine is built.
        this.ime.getController().release();
        return Unit.INSTANCE;
    }
}
