/*
 * Coroutine body that starts a keyboard download through the view model of the input-method
 * service. It captures the service, the keyboard model and three callbacks, and receives the
 * coroutine scope through create. On each run it wraps onSuccess and onError into the callback
 * objects that KeyboardDownloadCoroutine takes. The download is launched on the IO dispatcher as a
 * child of that scope, so this body returns Unit right after launching. It does not wait for the
 * download to finish or report its result.
 */
package app.keyboard.async;

import app.lambda.MultiLambda;

import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel;

import keyboard.download.KeyboardDownloadCoroutine;
import keyboard.download.KeyboardViewModel;
import keyboard.download.NoopLambda;

import kotlin.coroutines.Continuation;

public final class KeyboardLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Filled by create with the CoroutineScope that invoke receives. The download is launched in
     * it, so cancelling that scope also cancels the download.
     */
    public Object scope;
    public final KeyboardIMEV2 ime;
    public final KeyboardModel model;
    /**
     * onStart is passed straight to the download coroutine. onSuccess and onError reach it only
     * through the wrappers built in invokeSuspend.
     */
    public final kotlin.jvm.functions.Function0 onStart;
    public final kotlin.jvm.functions.Function0 onSuccess;
    public final kotlin.jvm.functions.Function0 onError;

    public KeyboardLoader(
            KeyboardIMEV2 keyboardIMEV2,
            KeyboardModel keyboardModel,
            kotlin.jvm.functions.Function0 onStart,
            kotlin.jvm.functions.Function0 onSuccess,
            kotlin.jvm.functions.Function0 onError,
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
                (KeyboardLoader) create((kotlinx.coroutines.CoroutineScope) p0, (Continuation) p1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        keyboardLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        kotlin.ResultKt.throwOnFailure(p0);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        KeyboardViewModel keyboardViewModel = ime.getViewModel();
        // Both wrappers are built on every run, even when the download is skipped below.
        DeferredAdapter CoroutineCallback = new DeferredAdapter(0, onSuccess);
        MultiLambda multiLambda = new MultiLambda(7, onSuccess, onError);
        kotlin.jvm.functions.Function1 noopLambda = NoopLambda.INSTANCE.getNumber();
        // These checks throw before any launch when the model, the scope or onStart is null.
        // onSuccess and onError are not checked here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.model, "keyboardModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineScope, "scope");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.onStart, "onStart");
        // The download is started only when none is already running
        if (!((Boolean) keyboardViewModel.getDownloading().getValue()).booleanValue()) {
            // The downloading flag is cast to Boolean and unboxed, so the view model must hold a
            // non-null value. The Job returned by launch is not kept; only the scope can cancel
            // the download.
            kotlinx.coroutines.BuildersKt.launch(
                    coroutineScope,
                    kotlinx.coroutines.Dispatchers.getIO(),
                    kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new KeyboardDownloadCoroutine(
                            keyboardViewModel,
                            this.onStart,
                            this.model,
                            true,
                            noopLambda,
                            multiLambda,
                            CoroutineCallback,
                            null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
