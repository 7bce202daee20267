/*
 * The base for each permission descriptor, implementing AppLifecycleModule. When a BaseActivity is
 * created it registers a multiple-permission request launcher, keyed by the activity's simple
 * name, and it removes that entry when the activity is destroyed. Every other lifecycle event is
 * forwarded unchanged to LifecycleEventHandlers. Subclasses supply the permission list, the
 * required flag and the dialog texts. grantedCallback and deniedCallback start as the
 * DefaultResultCallbacks values.
 */
package permission;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import base.BaseActivity;

import app.keyboard.loader.PermissionDialogLambda;

import kotlin.jvm.functions.Function0;

import app.lifecycle.AppLifecycleModule;
import app.lifecycle.LifecycleEventHandlers;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public abstract class PermissionManager implements AppLifecycleModule {

    /**
     * Launchers are keyed by activity simple name. Two classes sharing a simple name overwrite
     * each other's entry, and onActivityDestroyed removes the entry.
     */
    public final HashMap launchers;
    /**
     * Mutable result actions set from DefaultResultCallbacks; no code here reassigns them.
     */
    public Function0 grantedCallback;
    public Function0 deniedCallback;

    public PermissionManager() {
        this.launchers = new HashMap();
        this.grantedCallback = DefaultResultCallbacks.GRANTED;
        this.deniedCallback = DefaultResultCallbacks.DENIED;
    }

    @Override // app.lifecycle.AppLifecycleModule
    public final void onApplicationCreated(Application application) {
        LifecycleEventHandlers.handleApplicationCreated(application);
    }

    @Override // app.lifecycle.AppLifecycleModule
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Timber.Forest.i("onActivityCreated");
        // Only BaseActivity instances get a launcher; other activities return right after the log
        // line.
        if (!(activity instanceof BaseActivity)) {
            return;
        }
        BaseActivity baseActivity = (BaseActivity) activity;
        try {
            HashMap hashMap = this.launchers;
            String simpleName = activity.getClass().getSimpleName();
            // AndroidX requires registerForActivityResult before the activity reaches STARTED,
            // which onActivityCreated satisfies. The result callback is built with 3, this manager
            // and the activity.
            ActivityResultLauncher registerForActivityResult = baseActivity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new com.applovin.exoplayer2.a.k_2(3, this, activity));
            Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
            // put replaces any earlier launcher under the same simple name, so a second live
            // instance of one activity class takes over the entry.
            hashMap.put(simpleName, registerForActivityResult);
        } catch (Exception unused) {
            Timber.Forest.w(activity.getClass().getSimpleName());
        }
    }

    @Override // app.lifecycle.AppLifecycleModule
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Removal is also by simple name, so destroying an older instance removes the entry even
        // if a newer instance of the same class has put its own launcher there.
        this.launchers.remove(activity.getClass().getSimpleName());
    }

    @Override // app.lifecycle.AppLifecycleModule
    public final void onActivityPaused(Activity activity) {
        LifecycleEventHandlers.handleActivityPaused(activity);
    }

    @Override // app.lifecycle.AppLifecycleModule
    public final void onActivityResumed(Activity activity) {
        LifecycleEventHandlers.handleActivityResumed(activity);
    }

    @Override // app.lifecycle.AppLifecycleModule
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        LifecycleEventHandlers.handleSaveInstanceState(activity, bundle);
    }

    @Override // app.lifecycle.AppLifecycleModule
    public final void onActivityStarted(Activity activity) {
        LifecycleEventHandlers.handleActivityStarted(activity);
    }

    @Override // app.lifecycle.AppLifecycleModule
    public final void onActivityStopped(Activity activity) {
        LifecycleEventHandlers.handleActivityStopped(activity);
    }

    @Override // app.lifecycle.AppLifecycleModule
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        LifecycleEventHandlers.handleStateChanged(lifecycleOwner, event);
    }

    /**
     * The subclass contract; the managers shown back all four methods with static fields shared by
     * every caller.
     */
    public abstract PermissionDialogLambda getInfo();

    public abstract String[] getPermissions();

    public abstract boolean isRequired();

    public abstract void setPermissions(String[] strArr);
}
