package com.applovin.exoplayer2.a

import android.app.Activity
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardCategory
import permission.PermissionManager
import theme.ui.ThemeCategoryFragment

/**
 * The app's R8-merged lambda (the package is R8's choice): [kind] 3 is the result callback of a
 * PermissionManager's multiple-permission request, kind 2 the pull-to-refresh of a theme category.
 */
class k_2(private val kind: Int, private val receiver: Any?, private val argument: Any?) :
    ActivityResultCallback<Map<String, @JvmSuppressWildcards Boolean>>, SwipeRefreshLayout.OnRefreshListener {

    /** Kind 3: runs the manager's granted callback when every permission was granted, else explains and runs the denied one. */
    override fun onActivityResult(result: Map<String, Boolean>) {
        val manager = receiver as PermissionManager
        val activity = argument as Activity
        if (result.isNotEmpty() && result.values.all { it }) {
            manager.grantedCallback.invoke()
        } else {
            // A required permission that was refused gets the manager's dialog (go to settings / deny).
            if (manager.isRequired) {
                manager.info.invoke(activity)
            }
            manager.deniedCallback.invoke()
        }
    }

    /** Kind 2: reloads the category's theme list and ends the refresh spinner. */
    override fun onRefresh() {
        val fragment = receiver as ThemeCategoryFragment
        val category = argument as KeyboardCategory
        fragment.homeThemeV2ViewModel.load(category)
        fragment.binding?.root?.isRefreshing = false
    }
}
