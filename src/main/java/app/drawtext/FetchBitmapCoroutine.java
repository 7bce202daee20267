package app.drawtext;

import android.graphics.Bitmap;

import com.norletor.phonekeyboard.MainApplication;

import core.AppContext;
import kh.y_2;
import kotlin.coroutines.Continuation;
import lk.e0_2;

/**
 * Loads the image at $url as a Bitmap with the application context, so the request is not tied to
 * any screen.
 */
public final class FetchBitmapCoroutine extends ph.j_2 implements vh.c {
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
        return ((FetchBitmapCoroutine) create((e0_2) p1, (Continuation) p2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oh.a_2 coroutineSingletons = oh.a_2.COROUTINE_SUSPENDED;
        ja.h.y0(obj);
        MainApplication application = AppContext.getApplication();
        com.bumptech.glide.l_2 requestBuilder = com.bumptech.glide.b_2.b(application).c(application).i(Bitmap.class)
                .a(com.bumptech.glide.o_2.m).G(this.$url);
        requestBuilder.getClass();
        v0.e_2 futureTarget = new v0.e_2();
        requestBuilder.E(futureTarget, futureTarget, requestBuilder, z0.g.b);
        // get() waits on the calling thread for the target registered above, and its result
        // becomes the coroutine's value.
        return futureTarget.get();
    }
}
