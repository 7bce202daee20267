/*
 * Runs one sticker log entry as a coroutine body. The sticker's name is put in a bundle under
 * stickerName. A message built from the prefix and that bundle goes to Timber at info level and to
 * the crash reporter, followed by the throwable when one is stored.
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

import com.norletor.phonekeyboard.service.keyboard.model.StickerModel;

import kotlin.coroutines.Continuation;

import timber.log.Timber;

public final class StickerLogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String logPrefix;
    public final StickerModel sticker;
    public final Throwable throwable;

    public StickerLogCoroutine(String str, Throwable th, Continuation continuation, StickerModel stickerModel) {
        super(2, continuation);
        this.logPrefix = str;
        this.throwable = th;
        this.sticker = stickerModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Carries the prefix, throwable and sticker into a fresh instance bound to the given
        // continuation.
        return new StickerLogCoroutine(this.logPrefix, this.throwable, continuation, this.sticker);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates the bound instance and runs its body at once. With no suspension point inside,
        // Unit is always returned.
        StickerLogCoroutine stickerLogCoroutine = (StickerLogCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stickerLogCoroutine.invokeSuspend(unit);
        return unit;
    }

    // Logs the prefix with the sticker bundle as JSON, then the throwable if there is one
    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        CrashReporter instance = CrashReporter.getInstance();
        Bundle bundle = new Bundle();
        StickerModel stickerModel = this.sticker;
        String str2 = this.logPrefix;
        // The sticker must be non-null, or this call throws a NullPointerException inside the
        // coroutine.
        String name = stickerModel.getName();
        bundle.putString("stickerName", name);
        StringBuilder sb = new StringBuilder();
        // The bundle's JSON is appended only when the helper returns a positive count.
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
