/*
 * Pushes a captured list of items into the shared static font adapter as a coroutine body that
 * completes without suspending.
 */
package app.keyboard.async;

import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2;

import java.util.List;

import kotlin.coroutines.Continuation;

import adapters.ItemAdapter;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class NotifyFontListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Handed to the adapter as the same reference; nothing here copies it.
     */
    public final List items;

    public NotifyFontListCoroutine(List list, Continuation continuation) {
        super(2, continuation);
        this.items = list;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy carries the same list, so each launch submits it again.
        return new NotifyFontListCoroutine(this.items, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((NotifyFontListCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the adapter is read.
        ResultKt.throwOnFailure($result);
        ItemAdapter fontAdapter = KeyboardIMEV2.fontAdapter;
        // While the static adapter is null the list is dropped and the coroutine still completes
        // with Unit.
        if (fontAdapter != null) {
            fontAdapter.submitItems(this.items);
        }
        return Unit.INSTANCE;
    }
}
