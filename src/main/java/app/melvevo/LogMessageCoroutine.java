/*
 * Runs one log entry as a coroutine body. A message built from the stored prefix goes to Timber at
 * info level and to the crash reporter, and a stored throwable, when present, is logged after it.
 */
package app.melvevo;

import android.os.Bundle;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import app.analytics.CrashReporter;
import app.json.JsonHolder;
import kotlin.Unit;
import app.logging.LogHelper;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import timber.log.Timber;

public final class LogMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String logPrefix;
    public final Throwable throwable;

    public LogMessageCoroutine(String str, Throwable th, Continuation continuation) {
        super(2, continuation);
        this.logPrefix = str;
        this.throwable = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LogMessageCoroutine(this.logPrefix, this.throwable, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds the bound instance and runs its body straight away. The body has no suspension
        // point, so the call always returns Unit.
        LogMessageCoroutine logMessageCoroutine = (LogMessageCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        logMessageCoroutine.invokeSuspend(unit);
        return unit;
    }

    // Logs the prefix with an empty bundle, then the throwable if there is one
    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        CrashReporter instance = CrashReporter.getInstance();
        Bundle bundle = new Bundle();
        String str2 = this.logPrefix;
        StringBuilder sb = new StringBuilder();
        // The bundle's JSON is appended only when the helper reports a positive count; otherwise
        // nothing more is appended.
        if (LogHelper.appendBundle(sb, str2, ' ', bundle) > 0) {
            str = JsonHolder.gson.toJson(bundle);
        } else {
            str = "";
        }
        String sb2 = sb.append(str).toString();
        Timber.Forest forest = Timber.Forest;
        forest.i(sb2, new Object[0]);
        instance.log(sb2);
        Throwable th = this.throwable;
        if (th != null) {
            LogHelper.logThrowable(forest, th, th);
        }
        return Unit.INSTANCE;
    }
}
