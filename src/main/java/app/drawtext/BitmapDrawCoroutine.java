/*
 * Turns a bitmap and a float into a drawable: a null bitmap yields null, a float of 0 wraps the
 * bitmap unchanged, and any other value passes a mutable ARGB_8888 copy to
 * ImageUtils.blurDrawable. invoke builds a fresh instance, stores the arguments in F$0 and L$0 and
 * runs the body at once.
 */
package app.drawtext;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.norletor.phonekeyboard.MainApplication;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.image.ImageUtils;

public final class BitmapDrawCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public float F$0;
    public Bitmap L$0;

    public BitmapDrawCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        float f = ((Number) p1).floatValue();
        Bitmap bitmap = (Bitmap) p2;
        Continuation continuation = (Continuation) p3;
        // Arity 3 matches the float, bitmap and continuation that invoke receives.
        BitmapDrawCoroutine drawBitmapCoroutine = new BitmapDrawCoroutine(3, continuation);
        drawBitmapCoroutine.F$0 = f;
        drawBitmapCoroutine.L$0 = bitmap;
        return drawBitmapCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        float f = this.F$0;
        Bitmap bitmap = this.L$0;
        if (bitmap == null) {
            return null;
        }
        // Exact comparison: 0.0f takes the plain path, while 0.5f already goes through the copy
        // and blurDrawable.
        if (f == 0.0f) {
            Resources resources = MainApplication.getInstance().getResources();
            return new BitmapDrawable(resources, bitmap);
        }
        MainApplication application = MainApplication.getInstance();
        Resources resources = MainApplication.getInstance().getResources();
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // blurDrawable receives a copy, so the caller's bitmap is never the one handed to it.
        return ImageUtils.blurDrawable(application, new BitmapDrawable(resources, bitmap.copy(config, true)), f);
    }
}
