/*
 * Asks for the notification posting permission each time an activity is created on API 33 or
 * later. It does this by registering a permission-request launcher on the activity and launching
 * it straight away. The request is skipped when the permission is already granted, when the system
 * says a rationale should be shown, or when the activity cannot register for results. The other
 * callbacks go to the shared LifecycleEventHandlers.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.permission.PermissionResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationPermissionPlugin implements AppLifecycleModule {
    public static final NotificationPermissionPlugin instance = new NotificationPermissionPlugin();

    @Override
    public final void onApplicationCreated(Application application) {
        // Application start is left to the shared handler, because this plugin acts only when an
        // activity is created.
        LifecycleEventHandlers.handleApplicationCreated(application);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The SDK test comes first because below 33 this permission is not requested at runtime. A
        // checkSelfPermission result of 0 means the permission is already granted.
        if (Build.VERSION.SDK_INT < 33 ||
                ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == 0 ||
                ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS") ||
                !(activity instanceof ActivityResultCaller)) {
            return;
        }

        // registerForActivityResult has to be called while the activity is being created, before
        // it starts, which is why this runs in onActivityCreated.
        ActivityResultCaller activityResultCaller = (ActivityResultCaller) activity;
        // Registration happens on each activity creation that passes the checks, so each such
        // activity gets its own launcher and result callback.
        ActivityResultLauncher launcher = activityResultCaller.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(17));
        Intrinsics.checkNotNullExpressionValue(launcher, "context.registerForActiv\u2026  }\n                    }");
        launcher.launch("android.permission.POST_NOTIFICATIONS");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        LifecycleEventHandlers.handleActivityDestroyed(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        LifecycleEventHandlers.handleActivityPaused(activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        LifecycleEventHandlers.handleActivityResumed(activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        LifecycleEventHandlers.handleSaveInstanceState(activity, outState);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        LifecycleEventHandlers.handleActivityStarted(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        LifecycleEventHandlers.handleActivityStopped(activity);
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        LifecycleEventHandlers.handleStateChanged(source, event);
    }
}
