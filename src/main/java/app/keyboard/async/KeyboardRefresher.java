/*
 * Coroutine body that reloads the keyboard item list and saves it through the repository of the
 * input-method service. create ignores its first argument, and invoke runs the body at once. The
 * body never suspends, so loading and saving happen on whatever thread runs the coroutine.
 */
package app.keyboard.async;

import app.adapter.KeyboardItems;

import app.keyboard.repository.KeyboardRepository;

import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class KeyboardRefresher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final KeyboardIMEV2 ime;

    public KeyboardRefresher(KeyboardIMEV2 keyboardIMEV2, Continuation continuation) {
        super(2, continuation);
        this.ime = keyboardIMEV2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new KeyboardRefresher(this.ime, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        KeyboardRefresher keyboardRefresher = (KeyboardRefresher) create((kotlinx.coroutines.CoroutineScope) p0, (Continuation) p1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        keyboardRefresher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        kotlin.ResultKt.throwOnFailure(p0);
        // Any Exception from getRepository, load or saveKeyboard is caught and its stack trace
        // printed, so the coroutine still completes with Unit. Errors are not caught and
        // propagate.
        try {

            KeyboardRepository keyboardRepository = ime.getRepository();
            KeyboardIMEV2.Companion companion = KeyboardIMEV2.Companion;
            List list = KeyboardItems.load();
            keyboardRepository.saveKeyboard(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return kotlin.Unit.INSTANCE;
    }
}
