/*
 * Coroutine body that reshuffles the theme list for one category held in the view model's
 * themesByCategory state flow. It reads the current map, shuffles that category's list, writes it
 * into a mutable copy of the map and publishes the copy as the new value; it never suspends, and
 * invoke runs the body directly and returns Unit.
 */
package app.adapter;

import com.norletor.phonekeyboard.presentation.theme.adapter.HomeThemeViewModel;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardCategory;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class UpdateCategoryCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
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
        UpdateCategoryCoroutine updateCategoryCoroutine = (UpdateCategoryCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        updateCategoryCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // A category missing from the map yields null here and is later stored as an empty list,
        // so an absent key ends up mapped to EmptyList, while a list [a, b, c] might become [c, a,
        // b].
        List categoryItems = (List) ((Map) this.viewModel.themesByCategory.getValue()).get(this.$category);
        List itemsForCategory;
        if (categoryItems != null) {
            itemsForCategory = CollectionsKt.shuffled((Iterable) categoryItems);
        } else {
            itemsForCategory = null;
        }
        MutableStateFlow themesState = this.viewModel.themesByCategory;
        // A fresh map is built because MutableStateFlow ignores a value equal to its current one;
        // if the shuffle keeps the original order, the new map equals the old and collectors see
        // no update.
        Map convertToMutableMap = MapsKt.toMutableMap((Map) themesState.getValue());
        KeyboardCategory keyboardCategory = this.$category;
        convertToMutableMap.put(keyboardCategory, itemsForCategory == null ? kotlin.collections.EmptyList.INSTANCE : itemsForCategory);
        themesState.setValue(convertToMutableMap);
        return kotlin.Unit.INSTANCE;
    }
}
