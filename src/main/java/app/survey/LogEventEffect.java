/*
 * Coroutine body that logs one event name to Timber at info level and to the Crashlytics log. It
 * then passes an optional Throwable to LogHelper.logError. No values are put into the bundle, so
 * appendEvent receives an empty one.
 */
package app.survey;

import android.os.Bundle;

import analytics.EmptyBundle;
import app.helpers.LogHelper;
import app.json.JsonHolder;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import timber.log.Timber;

public final class LogEventEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $event;
    public final Throwable $exception;

    public LogEventEffect(String str, Throwable th2, Continuation continuation) {
        super(2, continuation);
        this.$event = str;
        this.$exception = th2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a new instance with the same event and exception, bound to the given
        // continuation.
        return new LogEventEffect(this.$event, this.$exception, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws ClassCastException.
        return ((LogEventEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result is rethrown here, so nothing is logged for it.
        ResultKt.throwOnFailure(obj);
        com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
        EmptyBundle emptyBundle = EmptyBundle.INSTANCE;
        Bundle bundle = new Bundle();
        StringBuilder sb2 = new StringBuilder();
        String json = "";
        // JSON from the shared Gson is appended only when appendEvent returns a positive value.
        // Otherwise the message is exactly what appendEvent wrote.
        if (LogHelper.appendEvent(sb2, this.$event, ' ', bundle) > 0) {
            JsonHolder jsonHolder = JsonHolder.INSTANCE;
            json = JsonHolder.gson.toJson(bundle);
        }
        String message = sb2.append(json).toString();
        Timber.Forest forest = Timber.Forest;
        forest.i(message);
        crashlytics.log(message);
        Throwable th2 = this.$exception;
        if (th2 != null) {
            // Runs only after the message is logged, so the event line comes before the error
            // output.
            LogHelper.logError(forest, th2, th2);
        }
        return Unit.INSTANCE;
    }
}
