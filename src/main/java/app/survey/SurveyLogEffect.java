/*
 * Coroutine body that logs an event together with the survey choices selected in the captured
 * SurveyAdapter. The event, a space and the bundle's JSON form one message, which goes to Timber
 * at info level and to the Crashlytics log. A non-null Throwable is then logged with Timber.e and
 * recorded in Crashlytics.
 */
package app.survey;

import android.os.Bundle;

import analytics.EmptyBundle;
import app.json.JsonHolder;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import timber.log.Timber;

public final class SurveyLogEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $event;
    public final Throwable $exception;
    /**
     * The adapter is read when the body runs, so the log reflects the selection at that moment,
     * not at launch.
     */
    public final SurveyAdapter $surveyModel;

    public SurveyLogEffect(String str, Throwable th2, Continuation continuation, SurveyAdapter surveyAdapter) {
        super(2, continuation);
        this.$event = str;
        this.$exception = th2;
        this.$surveyModel = surveyAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SurveyLogEffect(this.$event, this.$exception, continuation, this.$surveyModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SurveyLogEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
        EmptyBundle emptyBundle = EmptyBundle.INSTANCE;
        Bundle bundle = new Bundle();
        SurveyAdapter surveyAdapter = this.$surveyModel;
        // With nothing selected the bundle stays empty, and the message is the event followed by a
        // trailing space.
        if (!surveyAdapter.getSelectedItems().isEmpty()) {
            // Each selected item is converted by SurveyTitleMapper, and the results are joined
            // with empty separator, prefix and postfix and no limit (-1). Two items mapped to A
            // and B give "AB".
            bundle.putString("surveyValue", CollectionsKt.joinToString(surveyAdapter.getSelectedItems(), "", "", "", -1, "...", SurveyTitleMapper.INSTANCE));
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(this.$event);
        sb2.append(' ');
        // The bundle is serialized only when it holds the surveyValue entry; otherwise an empty
        // string is appended.
        sb2.append(bundle.size() > 0 ? JsonHolder.gson.toJson(bundle) : "");
        String message = sb2.toString();
        Timber.Forest forest = Timber.Forest;
        forest.i(message);
        crashlytics.log(message);
        Throwable th2 = this.$exception;
        if (th2 != null) {
            // Unlike LogEventEffect, the error bypasses LogHelper and goes straight to Timber and
            // recordException.
            forest.e(th2);
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(th2);
        }
        return Unit.INSTANCE;
    }
}
