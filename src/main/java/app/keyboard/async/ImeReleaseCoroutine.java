package app.keyboard.async;

import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2;

import kotlin.coroutines.Continuation;

import base.UnitValue;
import concurrency.TaskScope;
import coroutine.SuspendBlock;
import functions.SuspendFunction2;
import results.ResultUtils;
import suspension.SuspendMarker;

/**
 * Coroutine body that releases the ime's controller once and finishes without suspending. create
 * passes the same ime to each new instance.
 */
public final class ImeReleaseCoroutine extends SuspendBlock implements SuspendFunction2 {
    public final KeyboardIMEV2 ime;

    public ImeReleaseCoroutine(KeyboardIMEV2 keyboardIMEV2, Continuation continuation) {
        super(2, continuation);
        this.ime = keyboardIMEV2;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ImeReleaseCoroutine(this.ime, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ImeReleaseCoroutine) create((TaskScope) p1, (Continuation) p2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        SuspendMarker obj = SuspendMarker.COROUTINE_SUSPENDED;
        ResultUtils.checkResult($result);
        // A null controller would throw a NullPointerException here.
        this.ime.getController().release();
        return UnitValue.INSTANCE;
    }
}
