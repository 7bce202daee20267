package app.drawtext;

import com.norletor.phonekeyboard.presentation.drawtext.DrawTextBackgroundModel;
import com.norletor.phonekeyboard.presentation.drawtext.DrawTextViewModel;

import java.util.ArrayList;

import kh.y_2;
import kotlin.coroutines.Continuation;
import lk.e0_2;
import ok.n0_2;
import strings.StringUtils;

public final class LoadBackgroundsCoroutine extends ph.j_2 implements vh.c {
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
        LoadBackgroundsCoroutine loadBackgroundsCoroutine = (LoadBackgroundsCoroutine) create((e0_2) p1, (Continuation) p2);
        y_2 unit = y_2.a;
        loadBackgroundsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oh.a_2 coroutineSingletons = oh.a_2.COROUTINE_SUSPENDED;
        ja.h.y0(obj);
        DrawTextViewModel viewModel = this.$viewModel;
        n0_2 fillState = viewModel.fillState;
        // One background model is built per number in this range, in order.
        ai.e_2 range = new ai.g(1, 17, 1);
        ArrayList arrayList = new ArrayList<>(lh.o_2.V(range, 10));
        ai.f it = range.iterator();
        while (it.e) {
            int nextInt = it.nextInt();
            // The name and the URL both carry the same index N.
            DrawTextBackgroundModel drawTextBackgroundModel = new DrawTextBackgroundModel(StringUtils.prefixedName("background_", nextInt), StringUtils.buildUrl("https://cdn.example/phone-keyboard/result/drawTextBackground/background_", nextInt, ".png"), 0, 4, null);
            arrayList.add(drawTextBackgroundModel);
        }
        String url = ((DrawTextBackgroundModel) lh.s_2.m0(arrayList)).getUrl();
        // openUrl is called only when the chosen model has a URL.
        if (url != null) {
            viewModel.openUrl(url);
        }
        // The list is published after openUrl has been called.
        fillState.g(arrayList);
        return y_2.a;
    }
}
