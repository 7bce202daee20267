package app.logging2;

import android.os.Bundle;

import app.databinding.SearchBarBinding;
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
 * Coroutine body that logs one search event, carrying the current search text, to Timber and to
 * crashlytics.b. It then logs the exception if there is one.
 */
public final class SearchLogEffect extends ph.j_2 implements vh.c {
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
        // Each continuation gets a fresh instance that carries the same event, exception and
        // binding.
        return new SearchLogEffect(this.$event, this.$exception, continuation, this.$searchBinding);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchLogEffect) create((e0_2) obj, (Continuation) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        h.y0(obj);
        o7.e_2 crashlytics = o7.e_2.a();
        EmptyBundle emptyBundle = EmptyBundle.INSTANCE;
        Bundle bundle = new Bundle();
        // String.valueOf turns a null text into the string "null" instead of throwing.
        bundle.putString("searchValue", String.valueOf(this.$searchBinding.etSearch.getText()));
        StringBuilder sb2 = new StringBuilder();
        String json = "";
        // Bundle JSON is appended only when appendEvent returns more than zero. Otherwise json
        // stays "" and the message is only what appendEvent wrote.
        if (LogHelper.appendEvent(sb2, this.$event, ' ', bundle) > 0) {
            JsonHolder jsonHolder = JsonHolder.INSTANCE;
            json = JsonHolder.gson.toJson(bundle);
        }
        String message = sb2.append(json).toString();
        Timber.Forest forest = Timber.Forest;
        forest.i(message);
        crashlytics.b(message);
        Throwable th2 = this.$exception;
        // A null exception means only the message is logged.
        if (th2 != null) {
            LogHelper.logError(forest, th2, th2);
        }
        return y_2.a;
    }
}
