/*
 * Handles clicks for AppUpdateActivity, with kind choosing the action: 0 closes the activity and
 * any other value starts the update. Depending on the activity's useDefaultUpdate flag, the update
 * either runs InAppUpdate's default flow and then hides the update layout, or launches
 * AppUpdateProgressCoroutine on the main dispatcher in the activity's lifecycle scope.
 */
package app.inappupdate;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.internal.Intrinsics;

import dev.norletor.haki.in_app_update.AppUpdateActivity;
import dev.norletor.haki.in_app_update.InAppUpdate;

final
public
class UpdateClickListener implements View.OnClickListener {
	public final int kind;
	public final AppUpdateActivity activity;

	public UpdateClickListener(final AppUpdateActivity activity, final int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public
	void onClick(final View v) {
		switch (this.kind) {
			case 0: {
				// reading the static field forces class initialization
				final int i = AppUpdateActivity.CLASS_INIT;
				Intrinsics.checkNotNullParameter(this.activity, "this$0");
				this.activity.finish();
				break;
			}
			default: {
				final int i = AppUpdateActivity.CLASS_INIT;
				Intrinsics.checkNotNullParameter(this.activity, "this$0");
				// inAppUpdate must be set before this branch runs. If it is not, an
				// UninitializedPropertyAccessException is thrown and the layout stays visible.
				if (this.activity.useDefaultUpdate) {
					final InAppUpdate inAppUpdate = this.activity.inAppUpdate;
					if (inAppUpdate != null) {
						inAppUpdate.showDefaultUpdate(this.activity);
						((LinearLayout) this.activity.getBinding().updateLayout).setVisibility(View.GONE);
					}
					else {
						Intrinsics.throwUninitializedPropertyAccessException("inAppUpdate");
						throw null;
					}
				}
				else {
					final LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.activity);
					final CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
					// Runs in the activity's lifecycle scope, so the coroutine is cancelled once
					// the activity is destroyed.
					BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AppUpdateProgressCoroutine(this.activity));
				}
			}
		}
	}
}
