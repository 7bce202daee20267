package app.brarolin.listeners;

import com.norletor.phonekeyboard.presentation.brarolin.BraroLinFragment;

import concurrent.WorkScope;

import core.UnitResult;

import functions.TwoArgFunction;

import kotlin.coroutines.Continuation;

import results.ResultUtils;

import scopes.ScopeUtils;

import state.SuspendMarker;

import suspending.SuspendBlock;

/**
 * One-shot coroutine that reloads the fragment's settings, then ends the scope it runs in
 */
public final class SettingsResumeCoroutine extends SuspendBlock implements TwoArgFunction {

    public Object scope;
    public final BraroLinFragment fragment;

    public SettingsResumeCoroutine(BraroLinFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SettingsResumeCoroutine settingsResumeCoroutine = new SettingsResumeCoroutine(fragment, continuation);
        // The receiver scope must be set here, because invokeSuspend casts it back and cancels it
        settingsResumeCoroutine.scope = obj;
        return settingsResumeCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingsResumeCoroutine) create((WorkScope) obj, (Continuation) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    // Refreshes the settings once, then cancels the scope it was launched in
    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        WorkScope receiver = (WorkScope) scope;
        fragment.refreshSettings();
        // Cancelled only after refreshSettings returns, so the refresh always completes first;
        // null means no cancellation cause
        ScopeUtils.cancelScope(receiver, null);
        return UnitResult.INSTANCE;
    }
}
