/*
 * Coroutine body that shows a sticker pack on the sticker panel of the input-method service.
 * create stores each incoming StickerModel in sticker on a new instance, and invoke runs the body,
 * which does not suspend. The body reaches the sticker keyboard through the service's panels and
 * does nothing when the panels or that keyboard are absent.
 */
package app.keyboard.async;

import com.norletor.phonekeyboard.keyboard.sticker.StickerKeyboard;
import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2;
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel;

import kotlin.coroutines.Continuation;

import databinding.KeyboardPanels;

public final class StickerKeyboardUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the value passed to create. invoke casts it to StickerModel first, so any other type
     * fails there with a ClassCastException.
     */
    public Object sticker;
    public final KeyboardIMEV2 ime;

    public StickerKeyboardUpdater(KeyboardIMEV2 iME, Continuation continuation) {
        super(2, continuation);
        this.ime = iME;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StickerKeyboardUpdater stickerKeyboardUpdater = new StickerKeyboardUpdater(this.ime, continuation);
        stickerKeyboardUpdater.sticker = obj;
        return stickerKeyboardUpdater;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        StickerKeyboardUpdater stickerKeyboardUpdater = (StickerKeyboardUpdater) create((StickerModel) p0, (Continuation) p1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        stickerKeyboardUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        kotlin.ResultKt.throwOnFailure(p0);
        StickerModel stickerModel = (StickerModel) sticker;
        KeyboardPanels keyboardPanels = ime.getPanels();
        if (keyboardPanels != null) {
            StickerKeyboard stickerKeyboard = keyboardPanels.stickerKeyboard;
            if (stickerKeyboard != null) {
                // The model is passed on without a null check of its own; how a null one is
                // treated depends on showStickers.
                stickerKeyboard.showStickers(stickerModel);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
