package app.brarolin.listeners;

import android.os.Bundle;

import concurrent.WorkScope;

import core.UnitResult;

import app.analytics.CrashReporter;

import eventlog.EmptyBundle;

import functions.TwoArgFunction;

import json.JsonHolder;

import kotlin.coroutines.Continuation;

import logging.LogHelper;

import results.ResultUtils;

import state.SuspendMarker;

import suspending.SuspendBlock;

import timber.log.Timber;

/**
 * Coroutine body logging eventName to Timber and the crash reporter, with the throwable added when
 * it is not null
 */
public final class ThrowableEventReporter extends SuspendBlock implements TwoArgFunction {

    public final String eventName;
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
        // A new copy is made per launch and run straight away with the unit result
        return ((ThrowableEventReporter) create((WorkScope) obj, (Continuation) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        // A failed resume rethrows here before any logging happens
        ResultUtils.throwOnFailure(obj);
        CrashReporter crashReporter = CrashReporter.getInstance();
        EmptyBundle emptyBundle = EmptyBundle.INSTANCE;
        Bundle bundle = new Bundle();
        StringBuilder sb = new StringBuilder();
        // JSON of the bundle follows only if appendArgs returns more than zero
        String json = LogHelper.appendArgs(sb, eventName, ' ', bundle) > 0
            ? JsonHolder.gson.toJson(bundle)
            : "";
        String errorMessage = sb.append(json).toString();
        Timber.Forest forest = Timber.Forest;
        forest.i(errorMessage, new Object[0]);
        // Info-level Timber output and the crash reporter receive identical text
        crashReporter.log(errorMessage);
        Throwable th = error;
        // Without an error, only the message is written
        if (th != null) {
            LogHelper.logThrowable(forest, th, th);
        }
        return UnitResult.INSTANCE;
    }
}
