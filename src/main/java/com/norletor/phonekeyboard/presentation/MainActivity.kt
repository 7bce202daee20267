/*
 * Hosts the app's screens and serves as their ProgressDialogHost, keeping one
 * ProgressDialogFragment that is shown or dismissed on request. On creation it clears the new-task
 * flag on a deep link to home, resets the ad flag and callback, and starts the in-app update
 * check. It also registers two exported receivers, one for shared images and one for input-method
 * changes. onDestroy drops the callback and dialog and unregisters both receivers before the base
 * class is destroyed. Each time the window gains focus, the focus callbacks run.
 */
package com.norletor.phonekeyboard.presentation

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import app.bootstrap.InjectedActivity
import app.bootstrap.IntentEventReceiver
import app.dialog.ProgressDialogFragment
import app.host.ProgressDialogHost
import app.image.AppPreferences
import app.image.NavigationErrors
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.MainApplication
import dev.norletor.haki.in_app_update.InAppUpdate

class MainActivity : InjectedActivity(), ProgressDialogHost {

    companion object {
        @JvmField
        val requestCode = 0
    }

    var callback: ((Any) -> Unit)? = null
    var dialog: ProgressDialogFragment? = null

    /**
     * Registered in onCreate and unregistered in onDestroy. The two must stay paired, since
     * unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    private val shareReceiver: IntentEventReceiver = IntentEventReceiver(this, 0)

    private val inputMethodReceiver = IntentEventReceiver(this, 1)

    var defaultCallbacks: Map<Any?, () -> Unit> = emptyMap()

    val lazyState = lazy { }

    private var focusCallbacks: Map<Any?, () -> Unit> = emptyMap()

    /** Selects a home tab on the bottom navigation by its index (a home tab's callback). */
    val navigator = Navigator()

    /**
     * An inner class, so it reads the activity's binding at the moment select is called.
     */
    inner class Navigator {
        fun select(index: Int) {
            // index is a position in the menu, not an item id, and setting selectedItemId selects
            // that tab as a tap would.
            binding.bottomNavigationView.selectedItemId = binding.bottomNavigationView.menu.getItem(index).itemId
        }
    }

    override fun setDialogVisible(visible: Boolean, isInteractive: Boolean) {
        if (visible) {
            // isInteractive takes effect only when the fragment is first created; later calls
            // reuse the same instance whatever they pass.
            if (dialog == null) {
                dialog = ProgressDialogFragment(isInteractive)
            }
            dialog?.let {
                // A fragment that is already added can't be shown again, so a visible dialog is
                // dismissed first and then shown anew.
                if (it.isAdded) {
                    try {
                        it.dismissAllowingStateLoss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            dialog?.let {
                NavigationErrors.showDialog(it, supportFragmentManager, ProgressDialogFragment::class.java.simpleName)
            }
        } else {
            dialog?.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(data: Bundle?) {
        // The keyboard's deep link to home opens home alone, as the splash leaves it: without the
        // new-task flag the navigation controller puts no start destination (the splash) under it.
        if (intent.extras?.getIntArray(NavController.KEY_DEEP_LINK_IDS)?.lastOrNull() == R.id.homeFragment) {
            // Only that one bit is cleared and the other flags stay. This happens before
            // super.onCreate so that creation runs with the adjusted intent.
            intent.flags = intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK.inv()
        }
        super.onCreate(data)
        if(intent.getBooleanExtra("IOS_ENABLE", false)==true){
            MainApplication.log("Từ IOS Launcher")
        }
        if(intent.getExtras()!=null &&  intent.getExtras()?.getBoolean("IOS_ENABLE", false) == true){
            MainApplication.log("Từ IOS Launcher")
        }
        AppPreferences.validAds = false
        callback = null
        // In-app update: init while the activity is created (AppUpdateCheckCallback), then the check.
        InAppUpdate(this).apply { init(this@MainActivity); checkUpdate(this@MainActivity) }
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_SEND)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("image/*")
        }
        // ContextCompat takes an explicit export flag, which Android requires for receivers
        // registered at runtime by apps targeting Android 14 or later.
        ContextCompat.registerReceiver(this, shareReceiver, intentFilter, ContextCompat.RECEIVER_EXPORTED)
        ContextCompat.registerReceiver(
            this,
            inputMethodReceiver,
            IntentFilter().apply {
                addAction(Intent.ACTION_INPUT_METHOD_CHANGED)
            },
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    override fun onDestroy() {
        callback = null
        dialog?.dismissAllowingStateLoss()
        dialog = null
        unregisterReceiver(shareReceiver)
        unregisterReceiver(inputMethodReceiver)
        super.onDestroy()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Each map value is invoked on every focus gain, and the keys play no part.
            focusCallbacks.forEach { (_, cancel) ->
                cancel()
            }
        }
    }
}
