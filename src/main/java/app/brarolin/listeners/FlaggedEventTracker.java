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
 * Switch event log body: puts the checked state in the bundle, then writes the line to Timber and
 * the crash reporter
 */
public final class FlaggedEventTracker extends SuspendBlock implements TwoArgFunction {

    public final String eventName;
    public final Throwable error;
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
        // A fresh copy runs at once with the unit result, so state is never shared between
        // launches
        return ((FlaggedEventTracker) create((WorkScope) obj, (Continuation) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        // A failed resume rethrows here and nothing is logged
        ResultUtils.throwOnFailure(obj);
        CrashReporter crashReporter = CrashReporter.getInstance();
        EmptyBundle emptyBundle = EmptyBundle.INSTANCE;
        Bundle bundle = new Bundle();
        // The state is kept as text, "true" or "false", to match the analytics event
        bundle.putString("isChecked", String.valueOf(enabled));
        StringBuilder sb = new StringBuilder();
        // JSON of the bundle is appended only for a positive appendArgs count
        String json = LogHelper.appendArgs(sb, eventName, ' ', bundle) > 0
            ? JsonHolder.gson.toJson(bundle)
            : "";
        String errorMessage = sb.append(json).toString();
        Timber.Forest forest = Timber.Forest;
        forest.i(errorMessage, new Object[0]);
        crashReporter.log(errorMessage);
        Throwable th = error;
        // With a null error only the message line is logged
        if (th != null) {
            LogHelper.logThrowable(forest, th, th);
        }
        return UnitResult.INSTANCE;
    }
}
