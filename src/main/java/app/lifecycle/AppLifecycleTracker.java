/*
 * Runs a Play in-app update check when an activity is created or resumed, gated by the
 * appUpdatePlugin preference. It forwards every other lifecycle callback to
 * LifecycleEventHandlers. Both check paths share checkedActivities: an activity's entry is stored
 * as false on first sight and removed on destroy, and a true entry makes either check return at
 * once. Exceptions thrown by a check are caught and passed to a logger coroutine on an IO scope,
 * so they do not reach the framework callback.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.talralix.HakiPreferences;

import app.logging.JsonHolder;

import app.view.ViewScopes;

import com.google.android.gms.tasks.Task;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class AppLifecycleTracker implements AppLifecycleModule {

    /**
     * Keyed by the activity object. An entry starts as false the first time an activity is seen,
     * and is removed when that activity is destroyed.
     */
    public final LinkedHashMap checkedActivities = new LinkedHashMap();

    /**
     * Reads or seeds the activity's flag and returns if it is true. Otherwise it requests update
     * info, launches the "App Update Started" log, and attaches a success listener built from the
     * manager, the activity and this tracker.
     */
    public final void checkForUpdateOnCreate(Activity activity) {
        LinkedHashMap linkedHashMap = this.checkedActivities;
        Object obj = linkedHashMap.get(activity);
        // First sight stores FALSE, so the map holds one entry per activity object until that
        // activity is destroyed.
        if (obj == null) {

            Boolean valueOf = Boolean.FALSE;
            linkedHashMap.put(activity, valueOf);
            obj = valueOf;
        }
        // A true flag skips the whole check, including the Play request and the log.
        if (((Boolean) obj).booleanValue()) return;

        com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(activity);
        // Kotlin null check: a null manager or task throws here, and the catch in
        // onActivityCreated logs that exception.
        Intrinsics.checkNotNullExpressionValue(appUpdateManager, "create(context)");
        Task task = appUpdateManager.getAppUpdateInfo();
        Intrinsics.checkNotNullExpressionValue(task, "appUpdateManager.appUpdateInfo");

        JsonHolder jsonHolder = JsonHolder.INSTANCE;
        // The log runs on the IO dispatcher while the listener is attached right after, so the log
        // line and the listener's callback have no fixed order.
        ViewScopes.launchInScope(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new AppUpdateStartedLogger("App Update Started", null, null));

        // The listener runs only if the update-info task succeeds. A failed task produces no
        // callback here.
        task.addOnSuccessListener(new vd.l_2(appUpdateManager, activity, this, 3)::invoke);
    }

    /**
     * Same flag handling as checkForUpdateOnCreate, but it writes no "started" log and uses a
     * different listener built from the manager and activity only.
     */
    public final void checkForUpdateOnResume(Activity activity) {
        LinkedHashMap linkedHashMap = this.checkedActivities;
        Object obj = linkedHashMap.get(activity);
        if (obj == null) {
            Boolean valueOf = Boolean.FALSE;
            linkedHashMap.put(activity, valueOf);
            obj = valueOf;
        }
        if (((Boolean) obj).booleanValue()) return;
        com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(activity);
        Intrinsics.checkNotNullExpressionValue(appUpdateManager, "create(context)");
        Task task = appUpdateManager.getAppUpdateInfo();
        // Here the task returned by getAppUpdateInfo is not null-checked before use.
        task.addOnSuccessListener(new e2.e_2(15, appUpdateManager, activity)::invoke);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        HakiPreferences.preferences.getClass();
        // When the preference reads false, no check runs and the activity gets no map entry.
        if (!(Boolean) HakiPreferences.appUpdatePlugin.getValue()) return;

        // Catching Exception lets the activity finish creating even when the check fails. Errors
        // are not caught.
        try {
            checkForUpdateOnCreate(activity);
        } catch (Exception e) {
            JsonHolder jsonHolder = JsonHolder.INSTANCE;
            String message = e.toString();
            // e.toString() supplies the log text (class name plus message), and the throwable goes
            // along for error reporting.
            ViewScopes.launchInScope(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new ActivityCreateErrorLogger(message, e, null));
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Dropping the entry releases the map's reference to the destroyed activity, and a later
        // instance starts with a fresh false flag.
        this.checkedActivities.remove(activity);
        LifecycleEventHandlers.handleActivityDestroyed(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Forwarded unchanged. The handler only null-checks the activity.
        LifecycleEventHandlers.handleActivityPaused(activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        HakiPreferences.preferences.getClass();
        // Same preference gate as onActivityCreated, read again on every resume.
        if (!(Boolean) HakiPreferences.appUpdatePlugin.getValue()) return;
        try {
            checkForUpdateOnResume(activity);
        } catch (Exception e) {
            JsonHolder jsonHolder = JsonHolder.INSTANCE;
            String message = e.toString();
            // Failures on resume go to a separate logger class from failures on create, with the
            // same message and error arguments.
            ViewScopes.launchInScope(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new ActivityResumeErrorLogger(message, e, null));
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        LifecycleEventHandlers.handleSaveInstanceState(activity, bundle);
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
    public final void onApplicationCreated(Application application) {
        // Forwarded unchanged. The handler only null-checks the application.
        LifecycleEventHandlers.handleApplicationCreated(application);
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Process-level Lifecycle events are forwarded without being inspected.
        LifecycleEventHandlers.handleStateChanged(lifecycleOwner, event);
    }
}
