package app.survey;

import android.os.Bundle;

import app.events.EmptyBundle;
import app.helpers.LogHelper;
import app.json.JsonHolder;

import ja.h;

import kh.y_2;

import kotlin.coroutines.Continuation;

import lk.e0_2;

import oh.a_2;

import timber.log.Timber;

/**
 * Same flow as SearchLogEffect, but the bundle carries no fields of its own.
 */
public final class LogEventEffect extends ph.j_2 implements vh.c {
    public final String $event;
    public final Throwable $exception;

    public LogEventEffect(String str, Throwable th2, Continuation continuation) {
        super(2, continuation);
        this.$event = str;
        this.$exception = th2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LogEventEffect(this.$event, this.$exception, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LogEventEffect) create((e0_2) obj, (Continuation) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        h.y0(obj);
        o7.e_2 crashlytics = o7.e_2.a();
        EmptyBundle emptyBundle = EmptyBundle.INSTANCE;
        Bundle bundle = new Bundle();
        StringBuilder sb2 = new StringBuilder();
        String json = "";
        // JSON is added only if appendEvent reports a positive count; otherwise the message is
        // what appendEvent wrote.
        if (LogHelper.appendEvent(sb2, this.$event, ' ', bundle) > 0) {
            JsonHolder jsonHolder = JsonHolder.INSTANCE;
            json = JsonHolder.gson.toJson(bundle);
        }
        String message = sb2.append(json).toString();
        Timber.Forest forest = Timber.Forest;
        forest.i(message);
        crashlytics.b(message);
        Throwable th2 = this.$exception;
        // The exception is logged after the message, and only when one was passed.
        if (th2 != null) {
            LogHelper.logError(forest, th2, th2);
        }
        return y_2.a;
    }
}
