/*
 * One-shot coroutine that calls refreshSettings on its BraroLinFragment and then cancels the scope
 * it runs in. create stores the incoming CoroutineScope in scope, and invokeSuspend reads it back.
 * The body must therefore be started through create or invoke, not on an instance made only by the
 * constructor.
 */
package app.brarolin.listeners;

import com.norletor.phonekeyboard.presentation.brarolin.BraroLinFragment;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SettingsResumeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the scope passed to create, and stays null on instances built directly by the
     * constructor.
     */
    public Object scope;
    public final BraroLinFragment fragment;

    public SettingsResumeCoroutine(BraroLinFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SettingsResumeCoroutine settingsResumeCoroutine = new SettingsResumeCoroutine(fragment, continuation);
        settingsResumeCoroutine.scope = obj;
        return settingsResumeCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingsResumeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Refreshes the settings once, then cancels the scope it was launched in
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope receiver = (CoroutineScope) scope;
        // The refresh runs before the cancel, so it completes even though the scope is cancelled
        // right after.
        fragment.refreshSettings();
        // kotlinx's CoroutineScope.cancel throws IllegalStateException if the scope's context has
        // no Job.
        CoroutineScopeKt.cancel(receiver, null);
        return Unit.INSTANCE;
    }
}
