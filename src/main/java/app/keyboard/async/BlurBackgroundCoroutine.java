/*
 * Builds a blurred drawable from the IME's background through the keyboard model and installs it
 * as the IME's secondary background, as a coroutine body with no suspension point.
 */
package app.keyboard.async;

import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BlurBackgroundCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final KeyboardIMEV2 ime;
    public final KeyboardModel model;

    public BlurBackgroundCoroutine(KeyboardIMEV2 keyboardIMEV2, KeyboardModel keyboardModel, Continuation continuation) {
        super(2, continuation);
        this.ime = keyboardIMEV2;
        this.model = keyboardModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BlurBackgroundCoroutine(this.ime, this.model, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The scope is only cast; a fresh copy bound to the caller's continuation runs the body
        // with Unit as its starting result.
        return ((BlurBackgroundCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any background work is done.
        ResultKt.throwOnFailure($result);
        // Runs on the launching dispatcher's thread and completes in one pass.
        this.ime.setSecondaryBackground(this.model.getBlurredDrawableFromBackground(this.ime));
        return Unit.INSTANCE;
    }
}
