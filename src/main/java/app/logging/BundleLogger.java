/*
 * Coroutine body that logs a message line, with a bundle appended as JSON when it holds entries.
 * The line is sent to Timber at info level and then to the crash reporter, and afterwards the
 * captured throwable, if not null, is logged. invoke creates a fresh instance through create and
 * runs it at once; the body never suspends.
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

public final class BundleLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $message;
    public final Throwable $error;

    public BundleLogger(String str, Throwable th, Continuation continuation) {
        super(2, continuation);
        this.$message = str;
        this.$error = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the message and throwable; only the continuation is new.
        return new BundleLogger(this.$message, this.$error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BundleLogger) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before any output.
        ResultKt.throwOnFailure(obj);
        CrashReporter reporter = CrashReporter.getInstance();
        EmptyBundle emptyBundle = EmptyBundle.INSTANCE;
        // Fresh and empty for every run, so nothing from an earlier call carries over.
        Bundle bundle = new Bundle();
        StringBuilder builder = new StringBuilder();
        String str;
        // Message and a space go first; the bundle is only serialized when something was put into it
        if (LogHelper.appendBundleTo(builder, this.$message, ' ', bundle) > 0) {
            JsonHolder holder = JsonHolder.INSTANCE;
            str = JsonHolder.gson.toJson(bundle);
        } else {
            // Without entries the line holds only the appended text and no JSON.
            str = "";
        }
        String line = builder.append(str).toString();
        Timber.Forest forest = Timber.Forest;
        forest.i(line);
        reporter.log(line);
        Throwable error = this.$error;
        if (error != null) {
            // Logged after the text line, with the same object in both throwable arguments.
            LogHelper.logThrowable(forest, error, error);
        }
        return Unit.INSTANCE;
    }
}
