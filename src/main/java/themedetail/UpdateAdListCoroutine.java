/*
 * Fills the adapter of the fragment's theme list from a list of themes, but only while that
 * adapter has no items yet. The list arrives as the first argument of invoke and is stored by
 * create on a new instance. AdModel2.toListAdModel2 converts it into the adapter's items, using an
 * AdModelMapper made for this fragment.
 */
package themedetail;

import app.adapter.AdAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.norletor.phonekeyboard.presentation.themedetail.ThemeDetailFragment;
import com.norletor.phonekeyboard.service.keyboard.model.AdModel2;

import databinding.FragmentThemeDetailBinding;

import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UpdateAdListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create; holds the List passed to invoke.
     */
    public Object themes;
    public final ThemeDetailFragment fragment;

    public UpdateAdListCoroutine(ThemeDetailFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object list, Continuation continuation) {

        UpdateAdListCoroutine coroutine = new UpdateAdListCoroutine(fragment, continuation);
        coroutine.themes = list;
        return coroutine;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        return ((UpdateAdListCoroutine) create((List) list, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        List list1 = (List) themes;

        ThemeDetailFragment fragment = this.fragment;
        FragmentThemeDetailBinding binding = (FragmentThemeDetailBinding) fragment.binding;
        RecyclerView recyclerview;
        RecyclerView.Adapter adapter;
        // With no binding or no list view the adapter stays null, and the method returns without
        // changes.
        if (binding != null && (recyclerview = binding.rvThemes) != null) {
            adapter = recyclerview.getAdapter();
        } else {
            adapter = null;
        }

        // The cast expects the list's adapter to be an AdAdapter.
        AdAdapter adadapter = (AdAdapter) adapter;
        // Items are only filled in once, while the adapter is still empty
        if (adadapter == null || !((Collection) adadapter.items).isEmpty()) { return Unit.INSTANCE; }

            List adItems = AdModel2.Companion.toListAdModel2(
                    list1,
                    20,
                    20,
                    new AdModelMapper(fragment, 3));
            // The item list is replaced as a whole, and notifyDataSetChanged redraws every row so
            // that view types are read again for the new items.
            adadapter.items = adItems;
            adadapter.notifyDataSetChanged();

        return Unit.INSTANCE;
    }
}
