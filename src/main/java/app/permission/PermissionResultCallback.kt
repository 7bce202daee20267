package app.permission

import androidx.activity.result.ActivityResultCallback
import timber.log.Timber

/**
 * Result callback of a runtime-permission request ([kind] names the request; 17 is the
 * POST_NOTIFICATIONS request of NotificationPermissionPlugin): logs whether it was granted.
 */
class PermissionResultCallback(val kind: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        Timber.tag("Permission").d("Permission request %d %s", kind, if (result) "granted" else "denied")
    }
}
