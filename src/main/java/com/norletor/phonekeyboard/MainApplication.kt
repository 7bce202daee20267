package com.norletor.phonekeyboard

import base.ActivityLifecycleTracker
import base.BaseApplication
import base.TickerTask
import startup.AppStartup
import java.util.Timer

class MainApplication : BaseApplication() {
    companion object {
        @JvmField
        var instance: MainApplication? = null

        @JvmField
        var timer: Timer? = null // Timer for scheduling tasks

        @JvmField
        val lifecycleCallbacks = ActivityLifecycleTracker()

        /**
         * Runs once, when the class is first loaded, before any onCreate.
         */
        init {
            AppStartup.configure(0)
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this // Store the instance of the application
       
        registerActivityLifecycleCallbacks(lifecycleCallbacks)

        // Replace any previous timer
        timer?.let {
            it.purge()
            it.cancel()
        }
        // TickerTask runs right away, then every 1000 ms on the Timer's own thread.
        timer = Timer().apply {
            scheduleAtFixedRate(TickerTask(), 0, 1000)
        }
    }

    override fun onTerminate() {
        // Unregister lifecycle callbacks
        unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        super.onTerminate()
    }
}
