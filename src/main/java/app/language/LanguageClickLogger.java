/*
 * Coroutine body that logs a language click. It builds a one-entry Bundle holding the language's
 * locale and appends the Bundle's Gson JSON form to a message supplied by the caller. The
 * resulting line goes to Timber at info level and to the CrashReporter log. If a throwable was
 * captured, it is also logged as an error and recorded as an exception. No step suspends, so the
 * body runs to completion in a single call.
 */
package app.language;

import android.os.Bundle;

import app.analytics.CrashReporter;

import analytics.EmptyBundle;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.core.os.BundleKt;

import kotlin.jvm.functions.Function2;

import app.json.JsonHolder;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import timber.log.Timber;

public final class LanguageClickLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * These three values are captured at construction, and create copies them into each new
     * instance.
     */
    public final Language $language;
    public final String $text;
    public final Throwable $throwable;

    public LanguageClickLogger(String str, Throwable th, Continuation continuation, Language language) {
        super(2, continuation);
        this.$text = str;
        this.$throwable = th;
        this.$language = language;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LanguageClickLogger(this.$text, this.$throwable, continuation, this.$language);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance through create, then runs its body immediately with Unit
        // as the resumed result.
        LanguageClickLogger languageClickLogger = (LanguageClickLogger) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        languageClickLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        CrashReporter instance = CrashReporter.getInstance();
        EmptyBundle emptyBundle = EmptyBundle.INSTANCE;
        String str = this.$language.locale;
        Bundle bundle = BundleKt.bundleOf(new Pair("scLanguage_CLICK_Item_Name", str));
        StringBuilder sb = new StringBuilder();
        sb.append(this.$text);
        sb.append(' ');
        String str2 = "";
        // bundleOf with one pair gives a size of one, so the JSON text is always appended,
        // separated from the message by the space added above.
        if (bundle.size() > 0) {
            JsonHolder jsonHolder = JsonHolder.INSTANCE;
            str2 = JsonHolder.gson.toJson(bundle);
        }
        sb.append(str2);
        String sb2 = sb.toString();
        Timber.Forest.i(sb2, new Object[0]);
        instance.log(sb2);
        Throwable th = this.$throwable;
        // Only a non-null throwable reaches the error log and the exception record. The info line
        // and the crash-reporter log entry are written either way.
        if (th != null) {
            Timber.Forest.e(th);
            CrashReporter.getInstance().recordException(this.$throwable);
        }
        return Unit.INSTANCE;
    }
}
