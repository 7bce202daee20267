/*
 * Helpers for starting coroutines whose failures go to CrashHandler. launchInScope copies a
 * scope's context with a mode-0 handler added and launches the block there. getViewScope builds a
 * scope whose job is a child of the lifecycle owner's job when the view's context is a
 * LifecycleOwner, and ties that job to the view's detach through ViewScopeDetacher.
 */
package app.view;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.applovin.impl.mediation.c.i;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.internal.MainDispatcherLoader;

public abstract class ViewScopes {

    // Launches the block in a copy of the scope that reports crashes.
    public static Job launchInScope(kotlinx.coroutines.CoroutineScope scope, kotlin.jvm.functions.Function2 block) {
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        i.j(1, "start");
        CrashHandler handler = new CrashHandler(0);
        // The handler goes into a new ContextScope, leaving the caller's scope as it was; DEFAULT
        // start schedules the block at once.
        return kotlinx.coroutines.BuildersKt.launch(new kotlinx.coroutines.internal.ContextScope(scope.getCoroutineContext().plus(handler)), context, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    // Scope bound to the view; its job is cancelled once the view is detached.
    public static final kotlinx.coroutines.CoroutineScope getViewScope(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Context context = view.getContext();
        // Only a context that is itself a LifecycleOwner gives a parent; a wrapper around such a
        // context is not unwrapped.
        boolean isOwner = context instanceof LifecycleOwner;
        Job parentJob = null;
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
            kotlin.coroutines.CoroutineContext ownerContext = lifecycleScope.getCoroutineContext();
            if (ownerContext != null) {
                parentJob = kotlinx.coroutines.JobKt.getJob(ownerContext);
            }
        }
        // With a parent, cancelling the owner's lifecycle scope also cancels this job; with null
        // the job has no parent.
        JobImpl job = new JobImpl(parentJob);
        kotlin.coroutines.CoroutineContext coroutineContext;
        // Without a lifecycle scope, the main dispatcher from MainDispatcherLoader becomes the
        // base context.
        if (lifecycleScope == null || (coroutineContext = lifecycleScope.getCoroutineContext()) == null) {
            kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            coroutineContext = MainDispatcherLoader.dispatcher;
        }
        kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(coroutineContext.plus(job));
        CrashHandler handler = new CrashHandler(0);
        // The detacher holds the plain job while the returned scope adds the crash handler; each
        // call makes a new job and listener, so two calls on one view give independent scopes.
        kotlinx.coroutines.internal.ContextScope viewScope = new kotlinx.coroutines.internal.ContextScope(scope.getCoroutineContext().plus(handler));
        view.addOnAttachStateChangeListener(new ViewScopeDetacher(job, view));
        return viewScope;
    }
}
