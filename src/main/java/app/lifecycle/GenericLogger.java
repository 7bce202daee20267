/*
 * Writes a message, plus an optional throwable, to Timber and the Crashlytics log inside a
 * coroutine body that does not suspend. It carries no fields beyond the message and error, and its
 * bundle starts empty. As with the other loggers in this package, create makes a new instance per
 * continuation and invokeSuspend builds and emits the line.
 */
package app.lifecycle;

import android.os.Bundle;

import app.logging.JsonHolder;

import com.google.firebase.Firebase;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

public final class GenericLogger extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final String message;
    public final Throwable error;

    public GenericLogger(String message, Throwable error, Continuation continuation) {
        // Arity 2 corresponds to the (scope, continuation) call the coroutine launcher makes.
        super(2, continuation);
        this.message = message;
        this.error = error;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GenericLogger(this.message, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // invoke discards this instance after create and runs the fresh copy with Unit.
        GenericLogger logger = (GenericLogger) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // No-op for the Unit resume value. It throws only when handed a failed Result.
        kotlin.ResultKt.throwOnFailure(obj);
        com.google.firebase.crashlytics.FirebaseCrashlytics crashReporter = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
        Firebase firebase = Firebase.INSTANCE;
        Bundle bundle = new Bundle();
        StringBuilder builder = new StringBuilder();
        String json;
        // A return above 0 adds the bundle's Gson JSON after the builder's text. Otherwise the
        // empty string is appended, so the text is unchanged.
        if (o1.a_2.j(builder, this.message, ' ', bundle) > 0) {
            JsonHolder jsonHolder = JsonHolder.INSTANCE;
            json = JsonHolder.gson.toJson(bundle);
        } else {
            json = "";
        }
        String logMessage = builder.append(json).toString();
        Timber.Forest forest = Timber.Forest;
        forest.i(logMessage, new Object[0]);
        // Crashlytics gets the same string that Timber logged at info level.
        crashReporter.log(logMessage);
        Throwable error = this.error;
        // Without an error, only the two text logs above are written.
        if (error != null) {
            o1.a_2.o(forest, error, error);
        }
        return Unit.INSTANCE;
    }
}
