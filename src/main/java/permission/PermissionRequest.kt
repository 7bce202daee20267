package permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

/**
 * Runs the granted action at once when [activity] already holds the manager's permissions;
 * otherwise the manager takes these granted and denied actions and asks for its permissions
 * through the launcher it registered for the activity at its creation. An activity the manager
 * registered no launcher for asks nothing.
 */
fun PermissionCallbacks.request(activity: Activity) {
    val manager = permission
    if (manager.permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
        onGranted.invoke()
        return
    }
    manager.grantedCallback = onGranted
    manager.deniedCallback = onDenied
    @Suppress("UNCHECKED_CAST")
    (manager.launchers[activity.javaClass.simpleName] as? ActivityResultLauncher<Array<String>>)?.launch(manager.permissions)
}
