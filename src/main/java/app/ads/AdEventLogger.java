/*
 * Coroutine body that writes one ad log line. It fills a parameter builder with the ad's unit and
 * placement fields, lets the caller's block add more, and joins the message with the parameters as
 * JSON. The line goes to Timber at info level and to the crash reporter, and then any attached
 * throwable is logged. invoke copies the captured values into a fresh instance through create and
 * runs its body at once; the body has no suspension point, so it finishes within that call.
 */
package app.ads;

import android.os.BaseBundle;

import app.analytics.CrashReporter;

import com.google.firebase.analytics.ParametersBuilder;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import json.JsonHolder;

import kotlin.coroutines.Continuation;

import logtools.LogHelper;

import kotlin.ResultKt;

import revenue.EmptyBundle;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import timber.log.Timber;

public final class AdEventLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $message;
    public final Throwable $error;
    public final AdTracker $ad;
    public final Function1 $block;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, in which case nothing is
        // logged.
        ResultKt.throwOnFailure(obj);
        CrashReporter reporter = CrashReporter.getInstance();
        EmptyBundle emptyBundle = EmptyBundle.INSTANCE;
        ParametersBuilder builder = new ParametersBuilder();
        AdDetails ad = this.$ad;
        builder.param("unit_id", ad.unit.unitId());
        builder.param("ad_type", ad.unit.type().toString());
        builder.param("ad_network", ad.unit.network().toString());
        builder.param("placement_id", ad.placement.getId());
        builder.param("enable", ad.placement.getEnable().toString());
        // The caller's block runs after the five standard params, so a key it sets again replaces
        // the standard value.
        this.$block.invoke(builder);
        StringBuilder line = new StringBuilder().append(this.$message).append(' ');
        BaseBundle bundle = builder.getBundle();
        String json;
        // An empty bundle gives the message plus a trailing space and no JSON. Otherwise, for a
        // message of hk_ad_loaded, the line is hk_ad_loaded, a space, then the bundle as Gson
        // JSON.
        if (bundle.size() > 0) {
            JsonHolder holder = JsonHolder.INSTANCE;
            json = JsonHolder.gson.toJson(bundle);
        } else {
            json = "";
        }
        String text = line.append(json).toString();
        Timber.Forest forest = Timber.Forest;
        forest.i(text);
        reporter.log(text);
        Throwable error = this.$error;
        // The throwable is logged only after the text line, and the same object is passed for both
        // of logThrowable's throwable arguments.
        if (error != null) {
            LogHelper.logThrowable(forest, error, error);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Carries over all four captured values and takes the new continuation; invoke always runs
        // such a fresh copy, never this instance.
        AdEventLogger adEventLogger = new AdEventLogger(this.$message, this.$error, continuation, this.$ad, this.$block);
        return adEventLogger;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AdEventLogger) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public AdEventLogger(String str, Throwable th, Continuation continuation, AdTracker adDetails, Function1 function1) {
        super(2, continuation);
        this.$message = str;
        this.$error = th;
        this.$ad = adDetails;
        this.$block = function1;
    }
}
