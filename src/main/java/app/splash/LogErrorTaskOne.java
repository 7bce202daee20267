/*
 * Coroutine body that logs a fixed message and, when present, an error. The message and an empty
 * bundle are passed to LogHelper.appendBundle, and the bundle's JSON is added only if that returns
 * more than zero. The finished text goes to Timber at info level and to the Crashlytics log, after
 * which a non-null error is handed to LogHelper.logException. create makes a new instance with the
 * same message and error for the given continuation, and invoke runs it once, returning Unit.
 */
package app.splash;

import android.os.Bundle;

import app.json.JsonHolder;
import app.logging.AppLogger;
import app.util.LogHelper;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public final class LogErrorTaskOne extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String message;
    public final Throwable $error;

    public LogErrorTaskOne(String message, Throwable error, Continuation continuation) {
        super(2, continuation);
        this.message = message;
        this.$error = error;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LogErrorTaskOne(this.message, this.$error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LogErrorTaskOne task = (LogErrorTaskOne) this.create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the incoming result is a failure; nothing suspends, so the
        // body finishes in one call.
        ResultKt.throwOnFailure(obj);
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        AppLogger instance2 = AppLogger.INSTANCE;
        // The bundle stays empty, so only appendBundle's return decides whether JSON follows the
        // message.
        Bundle bundle = new Bundle();
        StringBuilder builder = new StringBuilder();
        String s;
        if (LogHelper.appendBundle(builder, this.message, ' ', bundle) > 0) {
            JsonHolder holder = JsonHolder.INSTANCE;
            s = JsonHolder.gson.toJson(bundle);
        } else {
            s = "";
        }

        String text = builder.append(s).toString();
        Timber.Forest tag = Timber.Forest;
        tag.i(text);
        instance.log(text);
        Throwable error = this.$error;
        // With a null error the task stops after logging the text.
        if (error != null) {
            LogHelper.logException(tag, error, error);
        }
        return Unit.INSTANCE;
    }
}
