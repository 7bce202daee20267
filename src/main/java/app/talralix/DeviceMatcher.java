/*
 * Checks whether this device's name appears in a list of test-device names and, the first time it
 * does, records that in HakiEnvironment and runs a callback. create stores the list in L$0, invoke
 * runs the body at once and always returns Unit, and the body compares names after lowercasing
 * both sides with Locale.ROOT. The stored flag makes the callback one-shot: once it holds TRUE,
 * later matches only log.
 */
package app.talralix;

import android.util.Log;

import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.elrelia.PrefDelegate;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class DeviceMatcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $deviceName;
    /**
     * Runs only when the stored flag changes to TRUE; the constructor takes it under the name
     * cancelCallback.
     */
    public final Function0 $onMatch;
    /**
     * Holds the list passed as the first argument to create; invokeSuspend reads it back as a List
     * of String.
     */
    public Object L$0;

    public DeviceMatcher(String str, Function0 cancelCallback, Continuation continuation) {
        super(2, continuation);
        this.$deviceName = str;
        this.$onMatch = cancelCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DeviceMatcher deviceMatcher = new DeviceMatcher(this.$deviceName, this.$onMatch, continuation);
        deviceMatcher.L$0 = obj;
        return deviceMatcher;
    }

    @Override // app.functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        DeviceMatcher deviceMatcher = (DeviceMatcher) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        deviceMatcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = (List) this.L$0;
        Log.i("HakiEnvironment", "Haki Devices: " + list);
        Iterable iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object obj2 : iterable) {
            String lowerCase = ((String) obj2).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            arrayList.add(lowerCase);
        }
        Locale locale = Locale.ROOT;
        String lowerCase2 = this.$deviceName.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
        // An exact match after lowercasing: "pixel 7" matches a listed "Pixel 7" but not "Pixel 7
        // " with a trailing space.
        boolean contains = arrayList.contains(lowerCase2);
        Log.i("HakiEnvironment", "Haki This Device: " + this.$deviceName + " -> " + contains);
        if (contains) {
            HakiEnvironment hakiEnvironment = HakiEnvironment.instance;
            hakiEnvironment.getClass();
            KProperty[] kPropertyArr = HakiEnvironment.delegates;
            KProperty kProperty = kPropertyArr[0];
            PrefDelegate remotePreferenceDelegate = HakiEnvironment.isHakiTestDevicePref;
            // Null and FALSE both count as unset, so the callback fires on the first match and not
            // again once the preference holds TRUE.
            if (!Intrinsics.areEqual(remotePreferenceDelegate.getValue(hakiEnvironment, kProperty), Boolean.TRUE)) {
                remotePreferenceDelegate.setValue(hakiEnvironment, kPropertyArr[0], Boolean.TRUE);
                this.$onMatch.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
