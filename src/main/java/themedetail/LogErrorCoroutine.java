/*
 * Logs a message and an optional throwable. The message is written into a string builder by
 * LogHelper, any extra data that it collects in a Bundle is appended as Gson JSON, and the text
 * goes to both Timber and the crash reporter. The message and throwable are fixed at construction
 * and copied by create.
 */
package themedetail;

import app.analytics.CrashReporter;

import android.os.Bundle;

import json.JsonHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import analytics.EmptyBundle;
import logutil.LogHelper;

import timber.log.Timber;

public final class LogErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String message;
    public final Throwable throwable;

    public LogErrorCoroutine(String message, Throwable t, Continuation continuation) {
        super(2, continuation);
        this.message = message;
        this.throwable = t;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LogErrorCoroutine(this.message, this.throwable, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((LogErrorCoroutine) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        
        CrashReporter crashreporter = CrashReporter.getInstance();
        EmptyBundle emptybundle = EmptyBundle.INSTANCE;
        Bundle bundle = new Bundle();
        StringBuilder stringbuilder = new StringBuilder();
        
        String s = message;
        String jsonStr = "";
        // JSON is appended only when appendMessage returns a positive count; otherwise nothing
        // follows the message text.
        if (LogHelper.appendMessage(stringbuilder, s, ' ', bundle) > 0) {
             jsonStr = JsonHolder.gson.toJson(bundle);
        }
        String s1 = stringbuilder.append(jsonStr).toString();
        // The same string is sent to Timber at info level and to the crash reporter, so both logs
        // show identical text.
        Timber.Forest.i(s1);
        crashreporter.log(s1);
        
        Throwable t = throwable;
        // A null throwable skips this step; otherwise the throwable is passed as both arguments of
        // logThrowable.
        if (t != null) {
            LogHelper.logThrowable(Timber.Forest, t, t);
        }
        
        return Unit.INSTANCE;
    }
}
