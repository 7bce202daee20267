/*
 * Coroutine body that writes a parameterless event name to the app logs. The line goes to Timber
 * at info level and to CrashReporter, and a captured throwable is handed to
 * LogHelper.logThrowable. create rebuilds the lambda with the stored name and error on a new
 * continuation, and invoke creates that copy and runs it immediately.
 */
package app.brarolin.listeners;

import android.os.Bundle;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import app.analytics.CrashReporter;

import analytics.EmptyBundle;

import kotlin.jvm.functions.Function2;

import json.JsonHolder;

import kotlin.coroutines.Continuation;

import logging.LogHelper;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import timber.log.Timber;

public final class ThrowableEventLogger extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String eventName;
    /**
     * May be null, in which case only the text line is logged.
     */
    public final Throwable error;

    public ThrowableEventLogger(String eventName, Throwable error, Continuation continuation) {
        super(2, continuation);
        this.eventName = eventName;
        this.error = error;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThrowableEventLogger(eventName, error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThrowableEventLogger) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any logging.
        ResultKt.throwOnFailure(obj);
        CrashReporter crashReporter = CrashReporter.getInstance();
        EmptyBundle emptyBundle = EmptyBundle.INSTANCE;
        // The bundle stays empty. Whether its JSON is appended depends only on the count
        // appendArgs returns.
        Bundle bundle = new Bundle();
        StringBuilder sb = new StringBuilder();
        String json = LogHelper.appendArgs(sb, eventName, ' ', bundle) > 0
            ? JsonHolder.gson.toJson(bundle)
            : "";
        String errorMessage = sb.append(json).toString();
        Timber.Forest forest = Timber.Forest;
        forest.i(errorMessage, new Object[0]);
        crashReporter.log(errorMessage);
        Throwable th = error;
        if (th != null) {
            // The same throwable is passed as both of logThrowable's last two arguments.
            LogHelper.logThrowable(forest, th, th);
        }
        return Unit.INSTANCE;
    }
}
