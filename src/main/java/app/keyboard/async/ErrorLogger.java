/*
 * Coroutine body that records one breadcrumb. It builds a message line, writes it to the Timber
 * log and to the Firebase Crashlytics custom log, and then logs the stored throwable when one was
 * given. create copies message and error into a new instance for the given continuation and drops
 * the scope argument. invoke runs the body straight away, and the body never suspends.
 */
package app.keyboard.async;

import android.os.Bundle;

import analytics.EmptyBundle;

import json.JsonHolder;

import kotlin.coroutines.Continuation;

import logging.LogHelper;

import timber.log.Timber;

public final class ErrorLogger extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String message;
    public final Throwable error;

    public ErrorLogger(String message, Throwable th, Continuation continuation) {
        super(2, continuation);
        this.message = message;
        this.error = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorLogger(this.message, this.error, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ErrorLogger logger = (ErrorLogger) create((kotlinx.coroutines.CoroutineScope) p0, (Continuation) p1);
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
        StringBuilder builder = new StringBuilder();
        // appendExtras gets the builder, the message, a space separator and a new bundle. Only
        // when the count it returns is positive is that bundle turned into JSON with Gson and
        // appended; otherwise an empty string is appended.
        if ((LogHelper.appendExtras(builder, this.message, ' ', (Bundle) bundle2) > 0 ? 1 : 0) != 0) {
            extras = JsonHolder.gson.toJson((Object) bundle2);
        } else {
            extras = "";
        }
        String message = builder.append(extras).toString();
        Timber.Forest.i(message);
        crashReporter.log(message);
        th = this.error;
        // The message is written before the throwable, so it comes first in both logs. A null
        // error stops after the message.
        if (th != null) {
            LogHelper.logThrowable(Timber.Forest, th, th);
        }
        return kotlin.Unit.INSTANCE;
    }
}
