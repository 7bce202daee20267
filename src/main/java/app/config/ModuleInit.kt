/*
 * Provides two startup steps as enum constants that are also functions taking Any. CONFIG switches
 * off five preload flags on HakiPreferences, and PLUGIN registers seven lifecycle and permission
 * modules with LifecycleDispatcher for the given JsonHolder. Each step casts its argument first,
 * so passing the wrong type fails with a ClassCastException.
 */
package app.config

import app.lifecycle.LifecyclePlugin
import app.talralix.HakiPreferences
import app.lifecycle.ActivityLifecycleModule
import app.lifecycle.LifecycleDispatcher
import app.lifecycle.NotificationPermissionPlugin
import app.lifecycle.TimberPlugin
import kotlin.collections.setOf
import com.google.android.gms.ads.AdActivity
import permission.CameraPermission.INSTANCE as CameraPermission
import permission.RecordAudioPermission.INSTANCE as RecordAudioPermission
import permission.StoragePermission.INSTANCE as StoragePermission
import plugin.JsonHolder

enum class ModuleInit : (Any) -> Unit {
    CONFIG {
        override fun invoke(p1: Any) {
            // The cast only checks the argument's type, because the flags below are set through
            // HakiPreferences itself rather than through p1.
            p1 as HakiPreferences
            // Disable all preloads
            HakiPreferences.preloadBanner.set(false)
            HakiPreferences.preloadBannerRectangle.set(false)
            HakiPreferences.preloadBannerCollapsible.set(false)
            HakiPreferences.preloadRewarded.set(false)
            HakiPreferences.preloadRewardedInterstitial.set(false)
        }
    },
    PLUGIN {
        override fun invoke(p1: Any) {
            p1 as JsonHolder
            // AdActivity is passed as the only ignored activity class.
            LifecycleDispatcher.addModule(p1, ActivityLifecycleModule(
                ignoredActivityClasses = setOf(*arrayOf<Class<*>>(AdActivity::class.java)))
            )
            LifecycleDispatcher.addModule(p1, StoragePermission)
            LifecycleDispatcher.addModule(p1, LifecyclePlugin.instance)
            LifecycleDispatcher.addModule(p1, RecordAudioPermission)
            LifecycleDispatcher.addModule(p1, NotificationPermissionPlugin.instance)
            LifecycleDispatcher.addModule(p1, CameraPermission)
            LifecycleDispatcher.addModule(p1, TimberPlugin())
        }
    }
}
