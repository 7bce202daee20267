/*
 * Coroutine body that pushes a new list into the category adapter held statically on
 * KeyboardIMEV2, then runs a follow-up once the list is applied. create stores the incoming list
 * in items on a fresh instance, and invoke then runs the body, which does not suspend. The ime
 * reference is not used for the adapter lookup; it is handed to the commit callback together with
 * the list.
 */
package app.keyboard.async;

import androidx.recyclerview.widget.AsyncListDiffer;

import callbacks.MultiRunnable;

import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2;

import java.util.List;

import keyboard.download.CategoryAdapter;

import kotlin.coroutines.Continuation;

public final class KeyboardListSubmitter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set by create from the emitted value; invoke casts that value to List before storing it.
     */
    public Object items;
    public final KeyboardIMEV2 ime;

    public KeyboardListSubmitter(KeyboardIMEV2 keyboardIMEV2, Continuation continuation) {
        super(2, continuation);
        this.ime = keyboardIMEV2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        KeyboardListSubmitter keyboardListSubmitter = new KeyboardListSubmitter(this.ime, continuation);
        keyboardListSubmitter.items = obj;
        return keyboardListSubmitter;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        KeyboardListSubmitter keyboardListSubmitter = (KeyboardListSubmitter) create((List) p0, (Continuation) p1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        keyboardListSubmitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        kotlin.ResultKt.throwOnFailure(p0);
        List list = (List) this.items;

        KeyboardIMEV2.Companion companion = KeyboardIMEV2.Companion;
        CategoryAdapter categoryAdapter = KeyboardIMEV2.categoryAdapter;
        // Returns without submitting when no category adapter or differ exists, so the callback
        // does not run either.
        if (categoryAdapter != null) {
            AsyncListDiffer differ = categoryAdapter.differ;
            if (differ != null) {
                // The MultiRunnable runs only after the differ has committed this list, so it sees
                // the new contents. A null list makes the differ clear its items.
                differ.submitList(list, new MultiRunnable(18, list, ime));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
