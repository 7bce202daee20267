package app.keyboard.async;

import android.os.Bundle;

import analytics.EmptyBundle;

import com.norletor.phonekeyboard.service.keyboard.model.StickerModel;

import json.JsonHolder;

import kotlin.coroutines.Continuation;

import logging.LogHelper;

import timber.log.Timber;

/**
 * Logs the caller's message tagged with the sticker's name, then the throwable if one was given.
 * create copies message, error and sticker, so each run logs the same values.
 */
public final class StickerNameLogger extends ph.j_2 implements vh.c {
    public final String message;
    public final Throwable error;
    public final StickerModel sticker;

    public StickerNameLogger(String message, Throwable th, Continuation continuation, StickerModel stickerModel) {
        super(2, continuation);
        this.message = message;
        this.error = th;
        this.sticker = stickerModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StickerNameLogger(this.message, this.error, continuation, this.sticker);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        StickerNameLogger logger = (StickerNameLogger) create((lk.e0_2) p0, (Continuation) p1);
        kh.y_2 unit = kh.y_2.a;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        Throwable th;
        EmptyBundle bundle;
        String extras;
        ja.h.y0(p0);
        o7.e_2 crashReporter = o7.e_2.a();
        bundle = EmptyBundle.instance;
        Bundle bundle2 = new Bundle();
        String name = this.sticker.getName();
        jb.d0_2.l(name, "value");
        bundle2.putString("stickerName", name);
        StringBuilder builder = new StringBuilder();
        // The bundle is turned into JSON and appended only when appendExtras returns a positive
        // count. Otherwise nothing follows the text it wrote.
        if ((LogHelper.appendExtras(builder, this.message, ' ', (Bundle) bundle2) > 0 ? 1 : 0) != 0) {
            extras = JsonHolder.gson.toJson((Object) bundle2);
        } else {
            extras = "";
        }
        String message = builder.append(extras).toString();
        Timber.Forest.i(message);
        // Timber and crashReporter.b get the same string, built once above.
        crashReporter.b(message);
        th = this.error;
        if (th != null) {
            // With no throwable only the message is logged. When there is one, it comes after the
            // message.
            LogHelper.logThrowable(Timber.Forest, th, th);
        }
        return kh.y_2.a;
    }
}
