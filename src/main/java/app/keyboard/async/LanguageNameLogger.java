/*
 * Builds one log line from the caller's message and a Bundle holding the language's name, writes
 * it to Timber at info level and to the Crashlytics log, then hands the throwable, if any, to
 * LogHelper. invoke makes a fresh instance through create and runs its body at once, so each call
 * starts from the same fields.
 */
package app.keyboard.async;

import android.os.Bundle;

import analytics.EmptyBundle;

import app.image.LanguageItem;

import json.JsonHolder;

import kotlin.coroutines.Continuation;

import logging.LogHelper;

import timber.log.Timber;

/**
 * Logs the caller's message tagged with the language's name, then the throwable if one was given.
 * create copies message, error and language into the new instance, so every run logs the same values.
 */
public final class LanguageNameLogger extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String message;
    public final Throwable error;
    public final LanguageItem language;

    public LanguageNameLogger(String message, Throwable th, Continuation continuation, LanguageItem languageItem) {
        super(2, continuation);
        this.message = message;
        this.error = th;
        this.language = languageItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LanguageNameLogger(this.message, this.error, continuation, this.language);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a CoroutineScope and p1 a Continuation, or the casts throw
        // ClassCastException; the result is always Unit.
        LanguageNameLogger logger = (LanguageNameLogger) create((kotlinx.coroutines.CoroutineScope) p0, (Continuation) p1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        Throwable th;
        EmptyBundle bundle;
        String extras;
        // Rethrows the failure when this coroutine was resumed with a failed Result, so nothing is
        // logged then.
        kotlin.ResultKt.throwOnFailure(p0);
        com.google.firebase.crashlytics.FirebaseCrashlytics crashReporter = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
        bundle = EmptyBundle.instance;
        Bundle bundle2 = new Bundle();
        String name = this.language.getName();
        // A null language name throws NullPointerException here, before anything is logged.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "value");
        bundle2.putString("language", name);
        StringBuilder builder = new StringBuilder();
        // Only when appendExtras returns a positive count is the bundle appended as Gson JSON;
        // otherwise the line is just what the builder already holds.
        if ((LogHelper.appendExtras(builder, this.message, ' ', (Bundle) bundle2) > 0 ? 1 : 0) != 0) {
            extras = JsonHolder.gson.toJson((Object) bundle2);
        } else {
            extras = "";
        }
        String message = builder.append(extras).toString();
        Timber.Forest.i(message);
        crashReporter.log(message);
        th = this.error;
        // A null error ends the run after the message alone.
        if (th != null) {
            LogHelper.logThrowable(Timber.Forest, th, th);
        }
        return kotlin.Unit.INSTANCE;
    }
}
