/*
 * Coroutine body that logs a switch event with its on/off state. It builds one text line from the
 * event name and an isChecked bundle, writes it to Timber at info level and to CrashReporter, and
 * passes any captured throwable to LogHelper.logThrowable. BraroLinSwitchListener launches it for
 * the show-menu switch. invoke calls create to copy the captured values onto the given
 * continuation, then runs invokeSuspend on that copy.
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

public final class FlaggedEventReporter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String eventName;
    public final Throwable error;
    /**
     * Stored as text in the bundle: false gives isChecked "false".
     */
    public final boolean enabled;

    public FlaggedEventReporter(String eventName, Throwable error, Continuation continuation, boolean enabled) {
        super(2, continuation);
        this.eventName = eventName;
        this.error = error;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlaggedEventReporter(eventName, error, continuation, enabled);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlaggedEventReporter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before anything is logged.
        ResultKt.throwOnFailure(obj);
        CrashReporter crashReporter = CrashReporter.getInstance();
        EmptyBundle emptyBundle = EmptyBundle.INSTANCE;
        Bundle bundle = new Bundle();
        bundle.putString("isChecked", String.valueOf(enabled));
        StringBuilder sb = new StringBuilder();
        // JSON of the bundle follows the appended arguments only when appendArgs returns a count
        // above zero. Otherwise nothing more is added.
        String json = LogHelper.appendArgs(sb, eventName, ' ', bundle) > 0
            ? JsonHolder.gson.toJson(bundle)
            : "";
        String errorMessage = sb.append(json).toString();
        Timber.Forest forest = Timber.Forest;
        forest.i(errorMessage, new Object[0]);
        // The same line goes to both Timber and CrashReporter, in that order.
        crashReporter.log(errorMessage);
        Throwable th = error;
        // Null for the show-menu switch call, so no throwable is logged there.
        if (th != null) {
            LogHelper.logThrowable(forest, th, th);
        }
        return Unit.INSTANCE;
    }
}
