/*
 * Coroutine body that logs a message tagged with a keyboard theme to Timber and Firebase
 * Crashlytics, then logs the given throwable, if any. The theme is identified by joining its
 * category id and name, and that value is stored in a bundle under themeName. create copies the
 * message, error and theme into a fresh instance, and invoke runs it without suspending.
 */
package app.keyboard.async;

import android.os.Bundle;

import analytics.EmptyBundle;

import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel;

import json.JsonHolder;

import kotlin.coroutines.Continuation;

import logging.LogHelper;

import timber.log.Timber;

public final class ThemeNameLogger extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String message;
    public final Throwable error;
    /**
     * Read without a null check in invokeSuspend, so a null theme throws a NullPointerException
     * before anything is logged.
     */
    public final KeyboardModel theme;

    public ThemeNameLogger(String message, Throwable th, Continuation continuation, KeyboardModel keyboardModel) {
        super(2, continuation);
        this.message = message;
        this.error = th;
        this.theme = keyboardModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThemeNameLogger(this.message, this.error, continuation, this.theme);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ThemeNameLogger logger = (ThemeNameLogger) create((kotlinx.coroutines.CoroutineScope) p0, (Continuation) p1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        Throwable th;
        EmptyBundle bundle;
        String extras;
        kotlin.ResultKt.throwOnFailure(p0);
        com.google.firebase.crashlytics.FirebaseCrashlytics crashReporter = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
        bundle = EmptyBundle.instance;
        Bundle bundle2 = new Bundle();
        // Category id and name are joined with an underscore: a category id of 5 and a name of
        // Neon give 5_Neon.
        String themeName = this.theme.getCategoryId() + "_" + this.theme.getName();
        // String concatenation never yields null, so this check always passes. A null category id
        // or name shows up as the text null instead.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(themeName, "value");
        bundle2.putString("themeName", themeName);
        StringBuilder builder = new StringBuilder();
        // The bundle is turned into Gson JSON and appended only when appendExtras returns a
        // positive count. Otherwise no JSON suffix is appended.
        if ((LogHelper.appendExtras(builder, this.message, ' ', (Bundle) bundle2) > 0 ? 1 : 0) != 0) {
            extras = JsonHolder.gson.toJson((Object) bundle2);
        } else {
            extras = "";
        }
        String message = builder.append(extras).toString();
        Timber.Forest.i(message);
        crashReporter.log(message);
        th = this.error;
        // The throwable, when present, is logged after the message so it follows it in both logs.
        if (th != null) {
            LogHelper.logThrowable(Timber.Forest, th, th);
        }
        return kotlin.Unit.INSTANCE;
    }
}
