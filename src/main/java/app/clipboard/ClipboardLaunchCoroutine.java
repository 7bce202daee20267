/*
 * Coroutine body that, when the clipboard keyboard has an input method attached, starts two jobs
 * in that input method's own scope: an ImeReleaseCoroutine and a ClipboardSyncCoroutine bound to
 * the keyboard. It never suspends, so invoke builds a fresh copy with create, runs invokeSuspend
 * straight through and returns Unit.
 */
package app.clipboard;

import com.norletor.phonekeyboard.keyboard.clipboard.ClipboardKeyboard;
import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2;

import app.keyboard.async.ImeReleaseCoroutine;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ClipboardLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClipboardKeyboard keyboard;

    public ClipboardLaunchCoroutine(ClipboardKeyboard clipboardKeyboard, Continuation continuation) {
        super(2, continuation);
        this.keyboard = clipboardKeyboard;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClipboardLaunchCoroutine(this.keyboard, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast here; the work below runs in the input method's scope,
        // not in this one.
        ClipboardLaunchCoroutine clipboardLaunchCoroutine = (ClipboardLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clipboardLaunchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ClipboardKeyboard clipboardKeyboard = this.keyboard;
        // The cast requires the input method to be a KeyboardIMEV2. A null result means no input
        // method is attached, and then nothing is launched.
        KeyboardIMEV2 keyboardIMEV2 = (KeyboardIMEV2) clipboardKeyboard.getIme();
        if (keyboardIMEV2 != null) {
            ImeReleaseCoroutine imeReleaseCoroutine = new ImeReleaseCoroutine(keyboardIMEV2, null);
            // Each launch returns at once, so this body ends before either job runs; the two jobs
            // then proceed independently in keyboardIMEV2.scope.
            kotlinx.coroutines.BuildersKt.launch(keyboardIMEV2.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, imeReleaseCoroutine);
            kotlinx.coroutines.BuildersKt.launch(keyboardIMEV2.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClipboardSyncCoroutine(keyboardIMEV2, clipboardKeyboard, null));
        }
        return Unit.INSTANCE;
    }
}
