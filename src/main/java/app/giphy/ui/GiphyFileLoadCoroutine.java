package app.giphy.ui;

import android.content.Context;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Loads a file through Glide as q0.c and returns the result from the coroutine.
 */
public final class GiphyFileLoadCoroutine extends SuspendLambda implements Function2 {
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
        ja.h.y0(obj);
        // The context and file are fixed at construction; create carries them into the new
        // instance.
        com.bumptech.glide.l_2 requestBuilder = com.bumptech.glide.b_2.e(this.$context).i(q0.c.class).a(com.bumptech.glide.o_2.n).G(this.$file);
        requestBuilder.getClass();
        // Loads synchronously: the future target doubles as the request listener.
        v0.e_2 futureTarget = new v0.e_2();
        requestBuilder.E(futureTarget, futureTarget, requestBuilder, z0.g.b);
        // get waits until the load finishes, so the thread running this coroutine is blocked until
        // then.
        return futureTarget.get();
    }
}
