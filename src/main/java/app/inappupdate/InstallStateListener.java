/*
 * Reacts to install-state changes of the in-app update. Every change is printed. Statuses 11, 4
 * and 5 each log an analytics event and launch a log coroutine with the same event name, and
 * status 11 also asks InAppUpdate to show its install dialog for the held activity. Statuses 2, 3
 * and 1 only print a label.
 */
package app.inappupdate;

import androidx.activity.ComponentActivity;

import kotlinx.coroutines.Dispatchers;

import com.google.firebase.Firebase;

import com.google.android.play.core.install.InstallStateUpdatedListener;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScopeKt;

import app.stats.Analytics;

import app.tracking.StringUtils;

import app.view.ViewScopes;

import com.google.android.play.core.install.InstallState;

import dev.norletor.haki.in_app_update.InAppUpdate;

final
public
class InstallStateListener implements InstallStateUpdatedListener {
	public final InAppUpdate inAppUpdate;
	public final ComponentActivity activity;

	public InstallStateListener(final InAppUpdate inAppUpdate, final ComponentActivity activity) {
		this.inAppUpdate = inAppUpdate;
		this.activity = activity;
	}

	public final void onStateUpdate(final InstallState state) {
		// Fails fast if either captured reference is null, before any status is handled.
		Intrinsics.checkNotNullParameter(this.inAppUpdate, "this$0");
		Intrinsics.checkNotNullParameter(this.activity, "$activity");
		System.out.println("State change install: " + state.installStatus());
		// The checks are separate ifs, but one state has a single status, so at most one branch
		// runs per call.
		if (state.installStatus() == 11) {
			final Firebase bundle = Firebase.INSTANCE;
			StringUtils.logEvent(Analytics.getInstance(), "hk_app_update_downloaded_success");
			// Each launch gets a new IO-dispatched scope that is not tied to the activity, so the
			// logging is not cancelled with it.
			ViewScopes.launchInScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new HookLogCoroutine("hk_app_update_downloaded_success", null, null));
			// Runs after the logging is launched, on the thread that delivered the state update.
			this.inAppUpdate.showDialogInstall(this.activity);
		}
		if (state.installStatus() == 2) {
			System.out.println("State change install: DOWNLOADING");
		}
		if (state.installStatus() == 3) {
			System.out.println("State change install: INSTALLING");
		}
		if (state.installStatus() == 1) {
			System.out.println("State change install: Pending");
		}
		if (state.installStatus() == 4) {
			final Firebase bundle = Firebase.INSTANCE;
			StringUtils.logEvent(Analytics.getInstance(), "hk_app_update_downloaded_install");
			ViewScopes.launchInScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new FailureLogCoroutine("hk_app_update_downloaded_install", null, null));
		}
		if (state.installStatus() == 5) {
			final Firebase bundle = Firebase.INSTANCE;
			StringUtils.logEvent(Analytics.getInstance(), "hk_app_update_downloaded_fail");
			ViewScopes.launchInScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new EventLogCoroutine("hk_app_update_downloaded_fail", null, null));
		}
	}
}
