package app.keyboard.async;

import android.os.Bundle;

import analytics.EmptyBundle;

import json.JsonHolder;

import kotlin.coroutines.Continuation;

import logging.LogHelper;

import timber.log.Timber;

/**
 * Logs a message with no tag, then the throwable if one was given. bundle2 gets no keys, so any
 * JSON appended is that of an empty bundle.
 */
public final class ErrorReporter extends ph.j_2 implements vh.c {
    public final String message;
    public final Throwable error;

    public ErrorReporter(String string, Throwable th, Continuation continuation) {
        super(2, continuation);
        this.message = string;
        this.error = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorReporter(this.message, this.error, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ErrorReporter reporter = (ErrorReporter) create((lk.e0_2) p0, (Continuation) p1);
        kh.y_2 unit = kh.y_2.a;
        reporter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        Throwable th;
        EmptyBundle bundle;
        String extras;
        ja.h.y0(p0);
        o7.e_2 crashReporter = o7.e_2.a();
        bundle = EmptyBundle.instance;
        Bundle bundle2 = new Bundle();
        StringBuilder builder = new StringBuilder();
        // JSON is appended only when appendExtras returns a positive count. Otherwise the builder
        // holds only what appendExtras wrote.
        if ((LogHelper.appendExtras(builder, this.message, ' ', (Bundle) bundle2) > 0 ? 1 : 0) != 0) {
            extras = JsonHolder.gson.toJson((Object) bundle2);
        } else {
            extras = "";
        }
        String msg = builder.append(extras).toString();
        Timber.Forest.i(msg, new Object[0]);
        // Timber and crashReporter.b get the same string.
        crashReporter.b(msg);
        th = this.error;
        if (th != null) {
            // Skipped when no throwable was given. The message is logged either way.
            LogHelper.logThrowable(Timber.Forest, th, th);
        }
        return kh.y_2.a;
    }
}
