/*
 * Coroutine body that records one switch event in the logs. It composes a line from the event name
 * and the switch state held in an isChecked bundle, prints it through Timber at info level,
 * forwards it to CrashReporter, and logs the throwable if one is present. BraroLinSwitchListener
 * launches it for the special-characters switch. create rebuilds the lambda with the same values
 * on a new continuation, and invoke starts it immediately.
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

public final class FlaggedEventTracker extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String eventName;
    public final Throwable error;
    /**
     * Becomes the bundle's isChecked string, for example "true" when the switch turns on.
     */
    public final boolean enabled;

    public FlaggedEventTracker(String eventName, Throwable error, Continuation continuation, boolean enabled) {
        super(2, continuation);
        this.eventName = eventName;
        this.error = error;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlaggedEventTracker(eventName, error, continuation, enabled);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlaggedEventTracker) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the failure carried by a failed resume result. The rest of the body runs without
        // suspending.
        ResultKt.throwOnFailure(obj);
        CrashReporter crashReporter = CrashReporter.getInstance();
        EmptyBundle emptyBundle = EmptyBundle.INSTANCE;
        Bundle bundle = new Bundle();
        bundle.putString("isChecked", String.valueOf(enabled));
        StringBuilder sb = new StringBuilder();
        // When appendArgs returns zero or less after filling sb, an empty string is used instead
        // of the bundle's Gson JSON.
        String json = LogHelper.appendArgs(sb, eventName, ' ', bundle) > 0
            ? JsonHolder.gson.toJson(bundle)
            : "";
        String errorMessage = sb.append(json).toString();
        Timber.Forest forest = Timber.Forest;
        forest.i(errorMessage, new Object[0]);
        // CrashReporter receives exactly the text sent to Timber.
        crashReporter.log(errorMessage);
        Throwable th = error;
        // The special-characters call passes null, so this branch does not run for it.
        if (th != null) {
            LogHelper.logThrowable(forest, th, th);
        }
        return Unit.INSTANCE;
    }
}
