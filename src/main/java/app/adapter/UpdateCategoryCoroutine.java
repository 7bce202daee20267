package app.adapter;

import com.norletor.phonekeyboard.presentation.theme.adapter.HomeThemeViewModel;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardCategory;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import lh.d0_2;
import listutils.ListUtils;
import lk.e0_2;
import ok.n0_2;

/**
 * Replaces one category's entry in themesByCategory with the result of ListUtils.itemsForCategory.
 */
public final class UpdateCategoryCoroutine extends ph.j_2 implements vh.c {
    public final HomeThemeViewModel viewModel;
    public final KeyboardCategory $category;

    public UpdateCategoryCoroutine(HomeThemeViewModel homeThemeViewModel, KeyboardCategory keyboardCategory, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeThemeViewModel;
        this.$category = keyboardCategory;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateCategoryCoroutine(this.viewModel, this.$category, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        UpdateCategoryCoroutine updateCategoryCoroutine = (UpdateCategoryCoroutine) create((e0_2) p1, (Continuation) p2);
        kh.y_2 unit = kh.y_2.a;
        updateCategoryCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oh.a_2 coroutineSingletons = oh.a_2.COROUTINE_SUSPENDED;
        ja.h.y0(obj);
        // A category missing from the current map gives null here.
        List categoryItems = (List) ((Map) this.viewModel.themesByCategory.getValue()).get(this.$category);
        List itemsForCategory;
        if (categoryItems != null) {
            itemsForCategory = ListUtils.itemsForCategory((Iterable) categoryItems);
        } else {
            itemsForCategory = null;
        }
        n0_2 themesState = this.viewModel.themesByCategory;
        // The map is read again at this point, so entries for the other categories are taken from
        // the current value.
        Map convertToMutableMap = d0_2.Y((Map) themesState.getValue());
        KeyboardCategory keyboardCategory = this.$category;
        // The key is always written, so a category that was missing becomes present, and its
        // stored value is never null.
        convertToMutableMap.put(keyboardCategory, itemsForCategory == null ? lh.u_2.c : itemsForCategory);
        // Publishing the whole map is the only write this coroutine makes to the state.
        themesState.g(convertToMutableMap);
        return kh.y_2.a;
    }
}
