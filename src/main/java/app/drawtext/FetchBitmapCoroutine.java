/*
 * Loads an image URL as a bitmap through Glide, blocking until the load ends, and returns a copy
 * of the result before the Glide target is released. invoke runs the body immediately; load errors
 * and interruption surface as RuntimeException.
 */
package app.drawtext;

import android.graphics.Bitmap;

import com.norletor.phonekeyboard.MainApplication;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class FetchBitmapCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $url;

    public FetchBitmapCoroutine(String str, Continuation continuation) {
        super(2, continuation);
        this.$url = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchBitmapCoroutine(this.$url, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FetchBitmapCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MainApplication application = MainApplication.getInstance();
        com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(application).asBitmap()
                .load(this.$url);
        requestBuilder.getClass();
        com.bumptech.glide.request.FutureTarget futureTarget;
        // Glide's get() rejects calls on the main thread, so this body must run on a background
        // thread.
        futureTarget = requestBuilder.submit();
        // get() waits on the calling thread for the target registered above, and a copy of its
        // result becomes the coroutine's value.
        try {
            Bitmap bitmap = (Bitmap) futureTarget.get();
            // The immutable copy is taken before finally clears the target, since Glide may reuse
            // a cleared target's bitmap.
            return bitmap.copy(bitmap.getConfig(), false);
        } catch (InterruptedException | java.util.concurrent.ExecutionException e) {
            throw new RuntimeException(e);
        } finally {
            // Clearing runs on success and failure alike, releasing the target's request.
            com.bumptech.glide.Glide.with(application).clear(futureTarget);
        }
    }
}
