package app.keyboard.async;

import app.lambda.MultiLambda;

import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel;

import keyboard.download.KeyboardDownloadCoroutine;
import keyboard.download.KeyboardViewModel;
import keyboard.download.NoopLambda;

import kotlin.coroutines.Continuation;

/**
 * Starts a keyboard download through ime's view model. The scope passed to invoke is stored in
 * scope, and the download coroutine is started in it.
 */
public final class KeyboardLoader extends ph.j_2 implements vh.c {
    public Object scope;
    public final KeyboardIMEV2 ime;
    public final KeyboardModel model;
    public final vh.a_2 onStart;
    public final vh.a_2 onSuccess;
    public final vh.a_2 onError;

    public KeyboardLoader(
            KeyboardIMEV2 keyboardIMEV2,
            KeyboardModel keyboardModel,
            vh.a_2 onStart,
            vh.a_2 onSuccess,
            vh.a_2 onError,
            Continuation continuation) {
        super(2, continuation);
        this.ime = keyboardIMEV2;
        this.model = keyboardModel;
        this.onStart = onStart;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        KeyboardLoader keyboardLoader =
                new KeyboardLoader(
                        this.ime,
                        this.model,
                        this.onStart,
                        this.onSuccess,
                        this.onError,
                        continuation);
        keyboardLoader.scope = obj;
        return keyboardLoader;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        KeyboardLoader keyboardLoader =
                (KeyboardLoader) create((lk.e0_2) p0, (Continuation) p1);
        kh.y_2 unit = kh.y_2.a;
        keyboardLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        ja.h.y0(p0);
        lk.e0_2 coroutineScope = (lk.e0_2) this.scope;
        KeyboardViewModel keyboardViewModel = ime.getViewModel();
        // onSuccess is wrapped twice: alone in DeferredAdapter, and together with onError in
        // MultiLambda. Both wrappers go to the download coroutine, while onStart goes in
        // unwrapped.
        DeferredAdapter CoroutineCallback = new DeferredAdapter(0, onSuccess);
        MultiLambda multiLambda = new MultiLambda(7, onSuccess, onError);
        NoopLambda noopLambda = NoopLambda.instance;
        jb.d0_2.l(this.model, "keyboardModel");
        jb.d0_2.l(coroutineScope, "scope");
        jb.d0_2.l(this.onStart, "onStart");
        // The download is started only when none is already running
        if (!((Boolean) keyboardViewModel.downloading.getValue()).booleanValue()) {
            // Nothing from this call is kept. Progress and results reach the caller only through
            // the callbacks handed to KeyboardDownloadCoroutine.
            com.bumptech.glide.d_2.Y(
                    coroutineScope,
                    lk.o0_2.c_3,
                    0,
                    new KeyboardDownloadCoroutine(
                            keyboardViewModel,
                            this.onStart,
                            this.model,
                            true,
                            noopLambda,
                            multiLambda,
                            CoroutineCallback,
                            null),
                    2);
        }
        return kh.y_2.a;
    }
}
