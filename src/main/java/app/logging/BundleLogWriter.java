/*
 * Coroutine body that writes one log line made of a message and, when present, a bundle as JSON.
 * The line goes to Timber at info level and to the crash reporter, and the captured throwable, if
 * any, is logged after it. invoke builds a fresh instance through create and runs the body in the
 * same call, with no suspension.
 */
package app.logging;

import android.os.Bundle;

import app.analytics.CrashReporter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import json.JsonHolder;

import kotlin.coroutines.Continuation;

import logtools.LogHelper;

import kotlin.ResultKt;

import revenue.EmptyBundle;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import timber.log.Timber;

public final class BundleLogWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $message;
    public final Throwable $error;

    public BundleLogWriter(String str, Throwable th, Continuation continuation) {
        super(2, continuation);
        this.$message = str;
        this.$error = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Keeps the message and throwable and takes only the new continuation.
        return new BundleLogWriter(this.$message, this.$error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BundleLogWriter) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, before anything is written.
        ResultKt.throwOnFailure(obj);
        CrashReporter reporter = CrashReporter.getInstance();
        EmptyBundle emptyBundle = EmptyBundle.INSTANCE;
        // A new, empty bundle on each run; only what appendBundleTo puts in it can appear in the
        // JSON.
        Bundle bundle = new Bundle();
        StringBuilder builder = new StringBuilder();
        String str;
        // Message and a space go first; the bundle is only serialized when something was put into it
        if (LogHelper.appendBundleTo(builder, this.$message, ' ', bundle) > 0) {
            JsonHolder holder = JsonHolder.INSTANCE;
            str = JsonHolder.gson.toJson(bundle);
        } else {
            // No entries means no JSON, so the line is only the text already appended.
            str = "";
        }
        String line = builder.append(str).toString();
        Timber.Forest forest = Timber.Forest;
        forest.i(line);
        reporter.log(line);
        Throwable error = this.$error;
        if (error != null) {
            // The same throwable is passed for both throwable arguments.
            LogHelper.logThrowable(forest, error, error);
        }
        return Unit.INSTANCE;
    }
}
