package app.events;

import app.search.SearchResultAdapter;

import java.util.List;

import kh.y_2;

import kotlin.coroutines.Continuation;

import ph.j_2;

/**
 * Hands each emitted list to the owner's search adapter.
 */
public final class ListSubmitter extends j_2 implements vh.c {
    public Object items;
    public final ShareUtils owner;

    public ListSubmitter(ShareUtils owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ListSubmitter submitter = new ListSubmitter(owner, continuation);
        // The emitted list is kept here and read back in invokeSuspend.
        submitter.items = obj;
        return submitter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ListSubmitter submitter = (ListSubmitter) create((List) obj, (Continuation) obj2);
        y_2 unit = y_2.a;
        submitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oh.a_2 suspended = oh.a_2.COROUTINE_SUSPENDED;
        ja.h.y0(obj);
        List list = (List) items;
        SearchResultAdapter adapter = owner.adapter;
        // With no adapter yet, the list is dropped and not kept for later.
        if (adapter != null) {
            adapter.submitList(list);
        }
        return y_2.a;
    }
}
