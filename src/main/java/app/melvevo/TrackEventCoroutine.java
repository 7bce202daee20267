/*
 * Runs one analytics event log as a coroutine body. A message built from the event name goes to
 * Timber at info level and to the crash reporter, then any stored throwable is logged. The share
 * click listener starts it on the IO dispatcher with no throwable.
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

public final class TrackEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String eventName;
    public final Throwable throwable;

    public TrackEventCoroutine(String str, Throwable th, Continuation continuation) {
        super(2, continuation);
        this.eventName = str;
        this.throwable = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the event name and throwable into a fresh instance bound to the continuation; the
        // scope argument is unused.
        return new TrackEventCoroutine(this.eventName, this.throwable, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds the bound instance and runs its body at once. It never suspends, so Unit is
        // returned directly.
        TrackEventCoroutine trackEventCoroutine = (TrackEventCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        trackEventCoroutine.invokeSuspend(unit);
        return unit;
    }

    // Logs the event name with an empty bundle, then the throwable if there is one
    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        CrashReporter instance = CrashReporter.getInstance();
        Bundle bundle = new Bundle();
        String str2 = this.eventName;
        StringBuilder sb = new StringBuilder();
        // The bundle's JSON is added only when the helper returns a positive count; otherwise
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
