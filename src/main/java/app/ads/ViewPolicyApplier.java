/*
 * Coroutine body for an ad source that can build a view. It creates that view in the given
 * activity, runs test-ad detection on it and adds one to the stored policy-detection counter.
 * Other source types do nothing. invoke builds a fresh copy through create, which keeps the source
 * and activity, and runs the body in the same call.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import adcore.AdSource;
import adcore.ViewAdSource;

import app.talralix.HakiPreferences2;
import kotlin.jvm.internal.Intrinsics;
import app.elrelia.PrefDelegate;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import dev.norletor.haki.controller.HakiPolicyResistant;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.reflect.KProperty;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ViewPolicyApplier extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Checked by type on each run; only a ViewAdSource leads to any work.
     */
    public final AdSource adSource;
    public final Activity activity;

    public ViewPolicyApplier(AdSource adSource, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.adSource = adSource;
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AdSource source = this.adSource;
        if (source instanceof ViewAdSource) {
            HakiPolicyResistant policyResistant = HakiPolicyResistant.INSTANCE;
            // A new view is made on each run, and here it is only passed to detection, not
            // attached.
            View adView = ((ViewAdSource) source).createView(this.activity);
            policyResistant.getClass();
            HakiPolicyResistant.detectTestAd(adView);
            HakiPreferences2 preferences = HakiPreferences2.INSTANCE;
            KProperty[] properties = HakiPreferences2.delegatedProperties;
            KProperty counterProperty = properties[6];
            Integer stored = preferences.getPolicyDetectedCounter();
            // Throws if the stored counter is null, and the counter is then left unchanged.
            Intrinsics.checkNotNull(stored);
            // Plain int addition, so at Integer.MAX_VALUE the counter wraps to Integer.MIN_VALUE.
            int next = stored.intValue() + 1;
            Integer updated = new Integer(next);
            preferences.setPolicyDetectedCounter(updated);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewPolicyApplier(this.adSource, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ViewPolicyApplier) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
