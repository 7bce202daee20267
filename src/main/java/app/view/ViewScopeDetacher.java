package app.view;

import android.view.View;

import app.logging2.d0_2;

import lk.i1_2;
import lk.o1_2;
import lk.s_2;

import timber.log.Timber;

public final class ViewScopeDetacher implements View.OnAttachStateChangeListener {

    public final s_2 job;
    public final View view;

    public ViewScopeDetacher(i1_2 job, View view) {
        this.job = job;
        this.view = view;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        d0_2.l(view, "v");
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        d0_2.l(view, "v");
        ((o1_2) this.job).a(null);
        Timber.Forest.d("viewScope " + this.view + " killed");
        view.removeOnAttachStateChangeListener(this);
    }
}
