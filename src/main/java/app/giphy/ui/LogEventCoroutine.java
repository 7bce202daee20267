/*
 * Coroutine body that writes one log line, built from a message, to Timber at info level and to
 * the Crashlytics log, and passes on an optional Throwable when one is given. The body has no
 * suspension points, so invoke runs it to completion in a single call and returns Unit.
 */
package app.giphy.ui;

import android.os.Bundle;

import analytics.JsonHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

public final class LogEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $message;
    /**
     * May be null, in which case only the message line is written.
     */
    public final Throwable $throwable;

    public LogEventCoroutine(String str, Throwable th, Continuation continuation) {
        super(2, continuation);
        this.$message = str;
        this.$throwable = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LogEventCoroutine(this.$message, this.$throwable, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        LogEventCoroutine logEventCoroutine = (LogEventCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        logEventCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        com.google.firebase.crashlytics.FirebaseCrashlytics crashReporter = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
        com.google.firebase.Firebase emptyBundle = com.google.firebase.Firebase.INSTANCE;
        Bundle bundle = new Bundle();
        StringBuilder sb = new StringBuilder();
        String params;
        // Appends the message and a space; the bundle is serialized only when it has entries.
        if (o1.a_2.j(sb, this.$message, ' ', bundle) > 0) {
            JsonHolder jsonHolder = JsonHolder.INSTANCE;
            // Uses the shared Gson instance from JsonHolder to turn the bundle into JSON text that
            // is appended after the message.
            params = JsonHolder.gson.toJson(bundle);
        } else {
            params = "";
        }
        String string = sb.append(params).toString();
        Timber.Forest forest = Timber.Forest;
        forest.i(string);
        // The same string goes to both logs, so the Timber and Crashlytics entries always match.
        crashReporter.log(string);
        Throwable th = this.$throwable;
        // Checked before use, so a call without a Throwable logs only the line.
        if (th != null) {
            o1.a_2.o(forest, th, th);
        }
        return Unit.INSTANCE;
    }
}
