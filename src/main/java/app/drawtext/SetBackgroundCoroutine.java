/*
 * Coroutine body that stores a BitmapDrawable into the view model's selected-model state. create
 * keeps the received drawable in L$0, and invokeSuspend reads it back and sets it on the state; it
 * never suspends.
 */
package app.drawtext;

import android.graphics.drawable.BitmapDrawable;

import com.norletor.phonekeyboard.presentation.drawtext.DrawTextViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SetBackgroundCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;
    public final DrawTextViewModel $viewModel;

    public SetBackgroundCoroutine(DrawTextViewModel drawTextViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = drawTextViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetBackgroundCoroutine setBackgroundCoroutine = new SetBackgroundCoroutine(this.$viewModel, continuation);
        // The argument is saved here because invokeSuspend receives only Unit, not the drawable.
        setBackgroundCoroutine.L$0 = obj;
        return setBackgroundCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A non-BitmapDrawable argument fails this cast with ClassCastException before the body
        // runs.
        SetBackgroundCoroutine setBackgroundCoroutine = (SetBackgroundCoroutine) create((BitmapDrawable) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        setBackgroundCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        BitmapDrawable bitmapDrawable = (BitmapDrawable) this.L$0;
        // A null drawable leaves the previous state value in place.
        if (bitmapDrawable != null) {
            this.$viewModel.getSelectedModelState().setValue(bitmapDrawable);
        }
        return Unit.INSTANCE;
    }
}
