package app.lifecycle;

import android.os.Bundle;

import app.logging.JsonHolder;

import app.params.EmptyBundle;

import kh.y_2;

import kotlin.coroutines.Continuation;

import lk.e0_2;

import timber.log.Timber;

/**
 * Coroutine body that writes a plain message, plus the bundle's JSON when present, to Timber and
 * to the crash reporter.
 */
public final class GenericLogger extends ph.j_2 implements vh.c {

    public final String message;
    public final Throwable error;

    public GenericLogger(String message, Throwable error, Continuation continuation) {
        super(2, continuation);
        this.message = message;
        this.error = error;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance carrying the same message and error.
        return new GenericLogger(this.message, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs the body straight away on the new instance and returns Unit without suspending.
        GenericLogger logger = (GenericLogger) create((e0_2) obj, (Continuation) continuation);
        y_2 unit = y_2.a;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oh.a_2 coroutineSuspended = oh.a_2.COROUTINE_SUSPENDED;
        ja.h.y0(obj);
        o7.e_2 crashReporter = o7.e_2.a();
        EmptyBundle emptyBundle = EmptyBundle.INSTANCE;
        Bundle bundle = new Bundle();
        StringBuilder builder = new StringBuilder();
        String json;
        // The JSON is appended only when the helper returns a positive value. Otherwise the
        // message is logged alone.
        if (o1.a_2.j(builder, this.message, ' ', bundle) > 0) {
            JsonHolder jsonHolder = JsonHolder.INSTANCE;
            json = JsonHolder.gson.toJson(bundle);
        } else {
            json = "";
        }
        String logMessage = builder.append(json).toString();
        Timber.Forest forest = Timber.Forest;
        forest.i(logMessage, new Object[0]);
        crashReporter.b(logMessage);
        Throwable error = this.error;
        // The throwable is logged only when one was given.
        if (error != null) {
            o1.a_2.o(forest, error, error);
        }
        return y_2.a;
    }
}
