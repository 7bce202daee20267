/*
 * Fetches the device's advertising id as a Kotlin suspend lambda that takes a coroutine scope and
 * produces the id string or null. invoke builds a fresh copy bound to the given continuation and
 * runs its body at once. The body never suspends: it makes the blocking Play services lookup
 * directly and turns any Exception into a null result.
 */
package app.talralix;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class AdvertisingIdLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;

    public AdvertisingIdLoader(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdvertisingIdLoader(this.$context, continuation);
    }

    @Override // app.functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        return ((AdvertisingIdLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if this coroutine is resumed with a failed result, before any
        // lookup is attempted.
        ResultKt.throwOnFailure(obj);
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(this.$context).getId();
        } catch (Exception unused) {
            // The advertising id is unavailable; report none.
            return null;
        }
    }
}
