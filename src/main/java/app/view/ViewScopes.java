package app.view;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.applovin.impl.mediation.c.i;

import app.logging2.d0_2;

import lk.g1_2;
import lk.i1_2;
import lk.o0_2;

import nh.j_2;

import qk.s_2;

public abstract class ViewScopes {

    // Launches the block in a copy of the scope that reports crashes.
    public static g1_2 launchInScope(qk.f scope, vh.c block) {
        j_2 context = j_2.c;
        i.j(1, "start");
        CrashHandler handler = new CrashHandler(0);
        // Each call adds a new CrashHandler to a copy of the scope's context. The passed scope is
        // left unchanged.
        return com.bumptech.glide.d_2.X(new qk.f(scope.c.plus(handler)), context, 1, block);
    }

    // Scope bound to the view; its job is cancelled once the view is detached.
    public static final qk.f getViewScope(View view) {
        d0_2.l(view, "<this>");
        Context context = view.getContext();
        // Only a context that is itself a LifecycleOwner supplies a lifecycle. Otherwise the job
        // gets no lifecycle job.
        boolean isOwner = context instanceof LifecycleOwner;
        g1_2 parentJob = null;
        LifecycleOwner owner;
        if (isOwner) {
            owner = (LifecycleOwner) context;
        } else {
            owner = null;
        }
        LifecycleCoroutineScope lifecycleScope;
        if (owner != null) {
            lifecycleScope = LifecycleOwnerKt.getLifecycleScope(owner);
        } else {
            lifecycleScope = null;
        }
        if (lifecycleScope != null) {
            nh.i ownerContext = lifecycleScope.getCoroutineContext();
            if (ownerContext != null) {
                parentJob = d3.a_2.T(ownerContext);
            }
        }
        i1_2 job = new i1_2(parentJob);
        nh.i coroutineContext;
        // Without a lifecycle scope, the context falls back to s_2.a.
        if (lifecycleScope == null || (coroutineContext = lifecycleScope.getCoroutineContext()) == null) {
            rk.d_2 dispatcher = o0_2.a;
            coroutineContext = s_2.a;
        }
        qk.f scope = d3.a_2.b(coroutineContext.plus(job));
        CrashHandler handler = new CrashHandler(0);
        qk.f viewScope = new qk.f(scope.c.plus(handler));
        // Each call makes a new job and listener, so repeated calls give separate scopes, each
        // cancelled on detach.
        view.addOnAttachStateChangeListener(new ViewScopeDetacher(job, view));
        return viewScope;
    }
}
