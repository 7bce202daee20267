/*
 * create copies the message and throwable onto a new continuation, and invoke runs the body at
 * once. invokeSuspend never suspends: it builds one line, writes it to Timber at info level and to
 * the crash reporter, then hands over the throwable when there is one.
 */
package app.preview;

import android.os.Bundle;

import app.analytics.CrashReporter;
import app.json.JsonHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import logging.LogHelper;

import timber.log.Timber;

/**
 * Logs a preview screen event to Timber and the crash reporter, and passes any throwable to
 * LogHelper.logError.
 */
public final class PreviewLogEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String message;
    public final Throwable throwable;

    public PreviewLogEffect(String message, Throwable throwable, Continuation continuation) {
        super(2, continuation);
        this.message = message;
        this.throwable = throwable;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new PreviewLogEffect(this.message, this.throwable, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PreviewLogEffect effect = (PreviewLogEffect) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped and Unit returned, which holds because invokeSuspend
        // never returns the suspended marker.
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed start result is rethrown before anything is logged.
        ResultKt.throwOnFailure(result);
        CrashReporter crashReporter = CrashReporter.getInstance();
        Bundle bundle = new Bundle();
        StringBuilder sb = new StringBuilder();
        String extras;
        // The bundle is empty, so only the message and its separator make up the line.
        if (LogHelper.appendMessage(sb, this.message, ' ', bundle) > 0) {
            // Gson turns the bundle into JSON, appended after the message and separator.
            extras = JsonHolder.serializer.toJson(bundle);
        } else {
            extras = "";
        }
        String line = sb.append(extras).toString();
        Timber.Forest.i(line);
        crashReporter.log(line);
        // With a null throwable only the line is logged.
        if (this.throwable != null) {
            // The same throwable is passed as both the logged and the recorded error.
            LogHelper.logError(Timber.Forest, this.throwable, this.throwable);
        }
        return Unit.INSTANCE;
    }
}
