/*
 * Builds the draw-text background catalogue and publishes it: seventeen DrawTextBackgroundModel
 * entries numbered 1 to 17, all of TYPE_NORMAL, each with a name and a CDN image URL ending in the
 * same number. Before the list is stored in the view model's fillState, the first entry's URL is
 * passed to openUrl. invoke runs the body at once and returns Unit.
 */
package app.drawtext;

import com.norletor.phonekeyboard.presentation.drawtext.DrawTextBackgroundModel;
import com.norletor.phonekeyboard.presentation.drawtext.DrawTextViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LoadBackgroundsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DrawTextViewModel $viewModel;

    public LoadBackgroundsCoroutine(DrawTextViewModel drawTextViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = drawTextViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadBackgroundsCoroutine(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        LoadBackgroundsCoroutine loadBackgroundsCoroutine = (LoadBackgroundsCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        loadBackgroundsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        DrawTextViewModel viewModel = this.$viewModel;
        MutableStateFlow fillState = viewModel.getFillState();
        // The range is inclusive, so both 1 and 17 are produced and the list is presized to 17.
        kotlin.ranges.IntProgression range = new kotlin.ranges.IntRange(1, 17);
        ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
        kotlin.collections.IntIterator it = range.iterator();
        while (it.hasNext()) {
            int nextInt = it.nextInt();
            // For n = 5 the entry is named background_5 and its URL ends in background_5.png.
            DrawTextBackgroundModel drawTextBackgroundModel = new DrawTextBackgroundModel("background_" + nextInt, "https://cdn.example/phone-keyboard/result/drawTextBackground/background_" + nextInt + ".png", DrawTextBackgroundModel.TYPE_NORMAL);
            arrayList.add(drawTextBackgroundModel);
        }
        // first cannot throw here because the range always yields entries; openUrl is called
        // before fillState is updated.
        String url = ((DrawTextBackgroundModel) kotlin.collections.CollectionsKt.first(arrayList)).getUrl();
        if (url != null) {
            viewModel.openUrl(url);
        }
        fillState.setValue(arrayList);
        return Unit.INSTANCE;
    }
}
