/*
 * Coroutine body that writes one switch event to the app logs. It turns the event name and on/off
 * state into a text line, sends that line to Timber at info level and to CrashReporter, and logs
 * the throwable when one is given. BraroLinSwitchListener launches it for the show-number switch.
 * create copies the three captured values onto a new continuation, and invoke runs that copy at
 * once.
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

public final class FlaggedEventLogger extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String eventName;
    public final Throwable error;
    /**
     * Written into the log bundle as the string isChecked, so true becomes "true".
     */
    public final boolean enabled;

    public FlaggedEventLogger(String eventName, Throwable error, Continuation continuation, boolean enabled) {
        super(2, continuation);
        this.eventName = eventName;
        this.error = error;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlaggedEventLogger(eventName, error, continuation, enabled);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlaggedEventLogger) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result. The body has no suspension
        // point after this.
        ResultKt.throwOnFailure(obj);
        CrashReporter crashReporter = CrashReporter.getInstance();
        EmptyBundle emptyBundle = EmptyBundle.INSTANCE;
        Bundle bundle = new Bundle();
        bundle.putString("isChecked", String.valueOf(enabled));
        StringBuilder sb = new StringBuilder();
        // The bundle's Gson JSON is appended only when LogHelper.appendArgs, after writing into
        // sb, returns a positive count. Otherwise an empty string is appended.
        String json = LogHelper.appendArgs(sb, eventName, ' ', bundle) > 0
            ? JsonHolder.gson.toJson(bundle)
            : "";
        String errorMessage = sb.append(json).toString();
        Timber.Forest forest = Timber.Forest;
        forest.i(errorMessage, new Object[0]);
        crashReporter.log(errorMessage);
        Throwable th = error;
        // Skipped for the call from BraroLinSwitchListener, which passes a null error.
        if (th != null) {
            LogHelper.logThrowable(forest, th, th);
        }
        return Unit.INSTANCE;
    }
}
