/*
 * Coroutine body that hands the items of one emoji category to the emoji panel's list. create
 * binds each emitted value to a fresh instance by storing it in content, and invoke then runs
 * invokeSuspend once. Nothing in the body suspends, so the whole update happens inside that call.
 * The body follows the chain from the input-method service to its panels, the emoji keyboard, that
 * keyboard's adapter and the adapter's differ. It returns Unit without touching the list if the
 * category or any link is null.
 */
package app.keyboard.async;

import androidx.recyclerview.widget.AsyncListDiffer;

import com.norletor.phonekeyboard.keyboard.emoji.EmojiKeyboard;
import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2;

import emoji.DiffAdapter;

import java.util.List;

import keyboard.download.EmojiCategoryContent;

import kotlin.coroutines.Continuation;

import databinding.KeyboardPanels;

public final class EmojiListSubmitter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set only through create. An instance built by the constructor alone leaves it null, and
     * invokeSuspend then does nothing.
     */
    public Object content;
    public final KeyboardIMEV2 ime;

    public EmojiListSubmitter(KeyboardIMEV2 iME, Continuation continuation) {
        super(2, continuation);
        this.ime = iME;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EmojiListSubmitter emojiListSubmitter = new EmojiListSubmitter(this.ime, continuation);
        emojiListSubmitter.content = obj;
        return emojiListSubmitter;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        EmojiListSubmitter emojiListSubmitter = (EmojiListSubmitter) create((EmojiCategoryContent) p0, (Continuation) p1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        emojiListSubmitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        kotlin.ResultKt.throwOnFailure(p0);
        EmojiCategoryContent categoryContent = (EmojiCategoryContent) this.content;
        if (categoryContent != null) {
            KeyboardPanels keyboardPanels = this.ime.getPanels();
            if (keyboardPanels != null) {
                EmojiKeyboard emojiKeyboard = keyboardPanels.emojiKeyboard;
                if (emojiKeyboard != null) {
                    List list = categoryContent.items;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "content");
                    DiffAdapter emojiAdapter = emojiKeyboard.getEmojiAdapter();
                    if (emojiAdapter != null) {
                        AsyncListDiffer listDiffer = (AsyncListDiffer) emojiAdapter.differ.getValue();
                        if (listDiffer != null) {
                            // The differ compares the new items with the shown ones off the main
                            // thread, then dispatches only the changes to the adapter.
                            // Resubmitting the same list instance is ignored.
                            listDiffer.submitList(list);
                        }
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
