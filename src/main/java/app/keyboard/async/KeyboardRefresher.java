package app.keyboard.async;

import app.adapter.KeyboardItems;

import app.keyboard.repository.KeyboardRepository;

import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Reloads the keyboard item list and saves it through ime's repository.
 */
public final class KeyboardRefresher extends ph.j_2 implements vh.c {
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
        KeyboardRefresher keyboardRefresher = (KeyboardRefresher) create((lk.e0_2) p0, (Continuation) p1);
        kh.y_2 unit = kh.y_2.a;
        keyboardRefresher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        ja.h.y0(p0);
        // Any Exception from loading or saving is printed and swallowed, so the coroutine still
        // completes normally. Errors are not caught here.
        try {

            KeyboardRepository keyboardRepository = ime.getRepository();
            ok.n0_2 keyboardIMEKey = KeyboardIMEV2.scope;
            List list = KeyboardItems.load();
            // Saving happens only after load returns, so a load that throws never reaches the
            // repository.
            keyboardRepository.saveKeyboard(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return kh.y_2.a;
    }
}
