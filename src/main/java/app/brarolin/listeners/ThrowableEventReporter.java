/*
 * Coroutine body that logs an event name without parameters. It builds a text line with
 * LogHelper.appendArgs, sends it to Timber at info level and to CrashReporter, and logs the
 * captured throwable when it is not null. BraroLinClickListener launches it for the
 * keyboard-button click with a null error. invoke copies the lambda onto the given continuation
 * through create and runs it.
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

public final class ThrowableEventReporter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String eventName;
    /**
     * Null for the click listener's call, so only the text line is produced there.
     */
    public final Throwable error;

    public ThrowableEventReporter(String eventName, Throwable error, Continuation continuation) {
        super(2, continuation);
        this.eventName = eventName;
        this.error = error;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThrowableEventReporter(eventName, error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThrowableEventReporter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result passed on resume. The body never suspends.
        ResultKt.throwOnFailure(obj);
        CrashReporter crashReporter = CrashReporter.getInstance();
        EmptyBundle emptyBundle = EmptyBundle.INSTANCE;
        // Nothing is put into this bundle, so any JSON added after appendArgs describes an empty
        // bundle.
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
        // logThrowable receives the same throwable in both of its last argument positions.
        if (th != null) {
            LogHelper.logThrowable(forest, th, th);
        }
        return Unit.INSTANCE;
    }
}
