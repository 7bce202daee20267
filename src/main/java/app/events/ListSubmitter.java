/*
 * Coroutine body that takes a list as its first argument and passes it to the owner's search
 * result adapter, doing nothing when that adapter is not set. invoke builds a fresh instance
 * through create, which stores the list in items, then runs invokeSuspend once and returns Unit.
 */
package app.events;

import app.search.SearchResultAdapter;

import java.util.List;


import kotlin.coroutines.Continuation;


public final class ListSubmitter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set only on the copy made by create; it holds the list given to invoke.
     */
    public Object items;
    public final ShareUtils owner;

    public ListSubmitter(ShareUtils owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ListSubmitter submitter = new ListSubmitter(owner, continuation);
        submitter.items = obj;
        return submitter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ListSubmitter submitter = (ListSubmitter) create((List) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        submitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        List list = (List) items;
        SearchResultAdapter adapter = owner.adapter;
        // With a null adapter the list is dropped, not kept for a later call.
        if (adapter != null) {
            adapter.submitList(list);
        }
        return kotlin.Unit.INSTANCE;
    }
}
