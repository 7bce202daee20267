/*
 * A coroutine body that writes one log message for a tag and, when given one, a throwable.
 * invokeSuspend lets LogHelper.appendTag fill a StringBuilder and a Bundle, and appends the Bundle
 * as Gson JSON only when appendTag returns a positive count. It then sends the same text to Timber
 * at info level and to CrashReporter, and logs the throwable last. create copies tag and error
 * into a new instance for each continuation.
 */
package onboarding;

import android.os.Bundle;

import kotlin.ResultKt;

import analytics.EmptyBundle;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import json.JsonHolder;

import kotlin.coroutines.Continuation;

import logs.LogHelper;

import app.analytics.CrashReporter;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import timber.log.Timber;

import kotlin.Unit;

public final class ReportLogger extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Throwable error;

    public final String tag;

    public ReportLogger(String tag, Throwable error, Continuation continuation) {
        // The 2 is the lambda's arity, matching the two parameters of invoke.
        super(2, continuation);
        this.tag = tag;
        this.error = error;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReportLogger(this.tag, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is used only as the argument passed to create; the second argument must be a
        // Continuation or the cast throws.
        ReportLogger reportLogger = (ReportLogger) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so all the logging runs synchronously inside invoke, which then
        // returns Unit.
        reportLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failure result.
        ResultKt.throwOnFailure(obj);
        CrashReporter reporter = CrashReporter.getInstance();
        EmptyBundle emptyBundle = EmptyBundle.INSTANCE;
        Bundle bundle = new Bundle();
        StringBuilder builder = new StringBuilder();
        String str;
        // A positive return adds the Bundle's JSON after what appendTag wrote; 0 or less appends
        // an empty string, so the message is only the builder's contents.
        if (LogHelper.appendTag(builder, this.tag, ' ', bundle) > 0) {
            JsonHolder jsonHolder = JsonHolder.INSTANCE;
            str = JsonHolder.gson.toJson(bundle);
        } else {
            str = "";
        }
        builder.append(str);
        String message = builder.toString();
        Timber.Forest forest = Timber.Forest;
        forest.i(message);
        reporter.log(message);
        // With a null error only the message is logged; otherwise the throwable is passed as both
        // arguments to logThrowable.
        if (this.error != null) {
            LogHelper.logThrowable(forest, this.error, this.error);
        }
        return Unit.INSTANCE;
    }
}
