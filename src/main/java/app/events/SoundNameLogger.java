/*
 * Coroutine body that writes one log line naming a sound item and, if an error was captured, also
 * logs that error. The text starts from the prefix and a bundle holding the item's name under
 * soundName, passed to LogHelper.appendBundle; the bundle's JSON follows only when that call
 * returns more than zero. The same text goes to Timber at info level and to the Crashlytics log.
 * create copies the captured prefix, error and sound into a new instance, and invoke runs that
 * copy once.
 */
package app.events;

import android.os.Bundle;

import app.json.JsonHolder;
import app.keyboard.item.ItemComponentLocal;
import app.logging.AppLogger;
import app.util.LogHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import timber.log.Timber;

public final class SoundNameLogger extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String prefix;
    public final Throwable $error;
    public final ItemComponentLocal sound;

    public SoundNameLogger(String prefix, Throwable error, Continuation continuation, ItemComponentLocal sound) {
        super(2, continuation);
        this.prefix = prefix;
        this.$error = error;
        this.sound = sound;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Throwable error = $error;
        ItemComponentLocal sound = this.sound;
        return new SoundNameLogger(prefix, error, continuation, sound);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SoundNameLogger logger = (SoundNameLogger) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the incoming value is a failure result; there is no
        // suspension point, so the body runs to the end in one call.
        kotlin.ResultKt.throwOnFailure(obj);
        com.google.firebase.crashlytics.FirebaseCrashlytics instance = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
        AppLogger instance2 = AppLogger.INSTANCE;
        Bundle bundle = new Bundle();
        String name = sound.getItem().getName();
        // A null item name throws here, before anything is logged.
        Intrinsics.checkNotNullParameter(name, "value");
        bundle.putString("soundName", name);
        StringBuilder builder = new StringBuilder();
        String s;
        // appendBundle gets the prefix, a space separator and the bundle; a result above zero adds
        // the bundle as JSON, and zero or less adds nothing after what appendBundle wrote.
        if (LogHelper.appendBundle(builder, prefix, ' ', bundle) > 0) {
            JsonHolder holder = JsonHolder.INSTANCE;
            s = JsonHolder.gson.toJson(bundle);
        } else {
            s = "";
        }
        String text = builder.append(s).toString();
        Timber.Forest forest = Timber.Forest;
        forest.i(text);
        instance.log(text);
        Throwable error = $error;
        // Without an error only the text is logged; otherwise LogHelper.logException receives the
        // error as both its second and third argument.
        if (error != null) {
            LogHelper.logException(forest, error, error);
        }
        return Unit.INSTANCE;
    }
}
