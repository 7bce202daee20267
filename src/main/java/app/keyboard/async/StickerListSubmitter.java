/*
 * Coroutine body that submits an incoming list to the suggestion adapter kept on the KeyboardIMEV2
 * companion. Unlike the other submitters, it holds no service reference and finds the adapter
 * through the companion on every run. The body does not suspend and returns Unit.
 */
package app.keyboard.async;

import androidx.recyclerview.widget.AsyncListDiffer;

import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2;

import emoji.DiffAdapter;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class StickerListSubmitter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set by create. invokeSuspend casts it to List and rejects null, but only when an adapter
     * exists.
     */
    public Object list;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StickerListSubmitter submitter = new StickerListSubmitter(2, continuation);
        submitter.list = obj;
        return submitter;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        StickerListSubmitter submitter = (StickerListSubmitter) create((List) p0, (Continuation) p1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        submitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        kotlin.ResultKt.throwOnFailure(p0);
        List items = (List) this.list;

        DiffAdapter adapter = KeyboardIMEV2.Companion.getSuggestionAdapter();
        // With no suggestion adapter, the list is dropped and the call returns Unit.
        if (adapter != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "list");
            ((AsyncListDiffer) adapter.differ.getValue()).submitList(items);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The arity goes to the suspend-lambda base class. create passes 2, matching the list and
     * continuation that invoke receives.
     */
    public StickerListSubmitter(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
