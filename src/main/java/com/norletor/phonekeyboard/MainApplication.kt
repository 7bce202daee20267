/*
 * An Application subclass that exposes itself through static companion accessors and, at process
 * start, sets up Firebase, activity tracking, the ad manager and a one-second ticker. onCreate
 * stores instance first, and every accessor that goes through get() throws NullPointerException if
 * called before that. The companion's init block runs AppStartup.configure(0) when the class is
 * initialized, which happens before onCreate.
 */
package com.norletor.phonekeyboard

import android.content.Context
import android.widget.Toast
import app.AppContext
import app.callbacks.SwitchCallback
import base.ActivityLifecycleTracker
import base.BaseApplication
import base.TickerTask
import com.google.firebase.FirebaseApp
import dev.norletor.haki.controller.HakiAdManager
import startup.AppStartup
import java.util.Timer

class MainApplication : BaseApplication() {
    companion object {
        /**
         * Set in onCreate and null before it; get() turns that null into a NullPointerException.
         */
        @JvmField
        var instance: MainApplication? = null

        @JvmField
        var timer: Timer? = null // Timer for scheduling tasks

        /**
         * The same tracker object is registered in onCreate, unregistered in onTerminate and
         * returned by activityTracker.
         */
        @JvmField
        val lifecycleCallbacks = ActivityLifecycleTracker()

        /** The application-wide context helpers, for callers that reach them through here. */
        @JvmField
        val defaults = AppContext

        val activityTracker: ActivityLifecycleTracker
            get() = lifecycleCallbacks

        @JvmStatic
        fun get(): MainApplication = instance!!

        @JvmStatic
        fun getInstance(): MainApplication = get()

        val context: Context
            @JvmName("currentContext") get() = get()

        @JvmStatic
        fun context(): Context = context

        @JvmStatic
        fun getContext(): Context = context

        /**
         * Returns the application context, whereas context() returns the MainApplication object
         * itself.
         */
        @JvmStatic
        fun appContext(): Context = get().applicationContext

        @JvmStatic
        fun getAppContext(): Context = appContext()

        @JvmStatic
        fun log(message: String) = AppContext.log(message)

        @JvmStatic
        fun showToast(message: String) = AppContext.showToast(message)

        @JvmStatic
        fun toast(message: String, duration: Int = Toast.LENGTH_SHORT) =
            Toast.makeText(get(), message, duration).show()

        init {
            AppStartup.configure(0)
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this // Store the instance of the application
        FirebaseApp.initializeApp(this) // as Firebase's init provider does, from the google-services values
       
        // Registered after instance is set, so code reached from these callbacks can already use
        // get().
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
        HakiAdManager.init(this, SwitchCallback(this, 25)) // lifecycle modules, mediation and app-open ad

        // Replace any previous timer
        timer?.let {
            it.purge()
            it.cancel()
        }
        // The delay is 0 and the period 1000 ms: TickerTask runs at once, then every second on the
        // Timer's own background thread.
        timer = Timer().apply {
            scheduleAtFixedRate(TickerTask(), 0, 1000)
        }
    }

    override fun onTerminate() {
        // Unregister lifecycle callbacks
        unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        super.onTerminate()
    }

    /** Shows [message] as a short toast. */
    @JvmName("showToastMessage")
    fun showToast(message: String) = AppContext.showToast(message)
}
