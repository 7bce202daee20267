/*
 * A coroutine body that saves one KeyboardModel through the ActivityViewModel's repository and
 * completes with Unit. Both objects are captured at construction and carried into each copy that
 * create makes for a new Continuation. invoke expects a CoroutineScope and runs the copy at once.
 * Unlike ThemeFontLoader, the save has no try/catch, so a failure propagates to the launching
 * coroutine.
 */
package app.bootstrap;

import com.norletor.phonekeyboard.presentation.ActivityViewModel;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class KeyboardModelApplier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityViewModel viewModel;
    public final KeyboardModel keyboardModel;

    public KeyboardModelApplier(ActivityViewModel activityViewModel, KeyboardModel keyboardModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = activityViewModel;
        this.keyboardModel = keyboardModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new KeyboardModelApplier(viewModel, keyboardModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((KeyboardModelApplier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Runs on whatever dispatcher the launching scope uses; the body does not switch threads
        // itself.
        viewModel.getRepository().saveKeyboard(keyboardModel);
        return Unit.INSTANCE;
    }
}
