/*
 * Coroutine body that decodes a GIF file with Glide and returns the result, blocking the thread it
 * runs on until the load finishes. create copies the context and file into a fresh instance for
 * each start. invoke runs the body at once with Unit as its input.
 */
package app.giphy.ui;

import android.content.Context;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class GiphyFileLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final File $file;

    public GiphyFileLoadCoroutine(Context context, File file, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GiphyFileLoadCoroutine(this.$context, this.$file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((GiphyFileLoadCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // asGif makes the loaded value a GIF drawable, so a file that cannot be decoded as a GIF
        // makes the load fail.
        com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(this.$context).asGif().load(this.$file);
        requestBuilder.getClass();
        // Loads synchronously: the future target doubles as the request listener.
        com.bumptech.glide.request.FutureTarget futureTarget = requestBuilder.submit();
        // get waits for the decode, so this must run off the main thread; an interruption or a
        // failed load is rethrown wrapped in RuntimeException.
        try { return futureTarget.get(); } catch (InterruptedException | java.util.concurrent.ExecutionException e) { throw new RuntimeException(e); }
    }
}
