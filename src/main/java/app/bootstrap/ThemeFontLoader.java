/*
 * A coroutine body that passes "fonts" and then "Theme_Sixteen" to Placeholders.copyAssets, then
 * saves KeyboardHelper.currentTheme() through the ActivityViewModel's repository and completes
 * with Unit. The view model is captured at construction and passed to each copy that create makes.
 * invoke runs the copy at once when given a CoroutineScope.
 */
package app.bootstrap;

import app.image.Placeholders;

import com.norletor.phonekeyboard.presentation.ActivityViewModel;
import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2;

import app.adapter.KeyboardHelper;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


import kotlin.ResultKt;

public final class ThemeFontLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityViewModel viewModel;

    public ThemeFontLoader(ActivityViewModel activityViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = activityViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThemeFontLoader(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThemeFontLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Both calls run first and outside the try, so an exception here fails the coroutine and
        // the theme is not saved.
        Placeholders.copyAssets("fonts", null);
        Placeholders.copyAssets("Theme_Sixteen", null);
        // Any Exception from reading or saving the current theme is printed and swallowed, so the
        // coroutine still completes with Unit.
        try {
            KeyboardIMEV2.Companion keyState = KeyboardIMEV2.Companion;
            viewModel.getRepository().saveKeyboard(KeyboardHelper.currentTheme());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
