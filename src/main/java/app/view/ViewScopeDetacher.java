/*
 * Listener that cancels a view's coroutine job on its first detach from the window, logs that at
 * Timber debug level, then unregisters itself, so a later reattach does not restore the cancelled
 * job.
 */
package app.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.JobSupport;

import timber.log.Timber;

public final class ViewScopeDetacher implements View.OnAttachStateChangeListener {

    public final CompletableJob job;
    public final View view;

    public ViewScopeDetacher(JobImpl job, View view) {
        this.job = job;
        this.view = view;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        ((JobSupport) this.job).cancel((java.util.concurrent.CancellationException) null);
        Timber.Forest.d("viewScope " + this.view + " killed");
        view.removeOnAttachStateChangeListener(this);
    }
}
