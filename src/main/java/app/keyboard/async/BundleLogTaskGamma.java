/*
 * Formats a captured message into one log line, sends it to Timber at info level and to the crash
 * reporter, then logs the captured throwable if one was given, all in a single coroutine pass with
 * no suspension.
 */
package app.keyboard.async;

import android.os.Bundle;

import app.analytics.CrashReporter;

import kotlin.coroutines.Continuation;

import timber.log.Timber;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import logging.LogHelper;
import kotlin.ResultKt;
import serialization.JsonHolder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BundleLogTaskGamma extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable $error;
    public final String $message;

    public BundleLogTaskGamma(String str, Throwable th, Continuation continuation) {
        super(2, continuation);
        this.$message = str;
        this.$error = th;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BundleLogTaskGamma(this.$message, this.$error, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BundleLogTaskGamma) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        CrashReporter instance = CrashReporter.getInstance();
        Bundle bundle = new Bundle();
        StringBuilder sb = new StringBuilder();
        // Only a positive return from appendMessage triggers JSON serialization of the bundle;
        // zero or less appends an empty string, leaving just the text appendMessage wrote.
        String json = LogHelper.appendMessage(sb, this.$message, ' ', bundle) > 0 ? JsonHolder.serializer.toJson(bundle) : "";
        String sb2 = sb.append(json).toString();
        // Both sinks get the same string, so local logs and crash reports match.
        Timber.Forest.i(sb2);
        instance.log(sb2);
        Throwable th = this.$error;
        // A null error skips throwable logging; the message line is still written.
        if (th != null) {
            LogHelper.logThrowable(Timber.Forest, th, th);
        }
        return Unit.INSTANCE;
    }
}
