/*
 * Coroutine body that records a search action. It captures an event name, an optional Throwable
 * and the search bar binding, then builds one log line from the event and the current search text.
 * The line goes to Timber at info level and to the Crashlytics log. A non-null Throwable is then
 * passed to LogHelper.logError. create makes a fresh copy for each launch, and invoke runs that
 * copy at once with Unit.
 */
package app.logging2;

import android.os.Bundle;

import app.databinding.SearchBarBinding;
import analytics.EmptyBundle;
import app.helpers.LogHelper;
import app.json.JsonHolder;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import timber.log.Timber;

public final class SearchLogEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $event;
    public final Throwable $exception;
    public final SearchBarBinding $searchBinding;

    public SearchLogEffect(String str, Throwable th2, Continuation continuation, SearchBarBinding searchBinding) {
        super(2, continuation);
        this.$event = str;
        this.$exception = th2;
        this.$searchBinding = searchBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the three captured values into a new instance tied to the given continuation, so
        // each launch works on its own object.
        return new SearchLogEffect(this.$event, this.$exception, continuation, this.$searchBinding);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws ClassCastException.
        return ((SearchLogEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed Result, before any logging happens.
        ResultKt.throwOnFailure(obj);
        com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
        EmptyBundle emptyBundle = EmptyBundle.INSTANCE;
        Bundle bundle = new Bundle();
        // The search text is read when the body runs, not when the coroutine is launched.
        // String.valueOf turns a null text into the string "null".
        bundle.putString("searchValue", String.valueOf(this.$searchBinding.etSearch.getText()));
        StringBuilder sb2 = new StringBuilder();
        String json = "";
        // The bundle is appended as Gson JSON only when appendEvent returns a positive value.
        // Otherwise the message is just what appendEvent wrote.
        if (LogHelper.appendEvent(sb2, this.$event, ' ', bundle) > 0) {
            JsonHolder jsonHolder = JsonHolder.INSTANCE;
            json = JsonHolder.gson.toJson(bundle);
        }
        String message = sb2.append(json).toString();
        Timber.Forest forest = Timber.Forest;
        forest.i(message);
        crashlytics.log(message);
        Throwable th2 = this.$exception;
        if (th2 != null) {
            LogHelper.logError(forest, th2, th2);
        }
        return Unit.INSTANCE;
    }
}
