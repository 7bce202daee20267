/*
 * Registered as lifecycle callbacks, the tracker updates a count on start and stop, and an
 * activity reference on create, start and resume.
 */
package base

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Knows the activity on screen and whether the app is in the foreground (an activity started and
 * not yet stopped).
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    var currentActivity: Activity? = null
        private set
    /**
     * This is started minus stopped. When one activity opens another, the new one starts before
     * the old one stops, so the count stays above zero.
     */
    private var startedCount = 0

    fun isInForeground(): Boolean = startedCount > 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        startedCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // The reference is cleared only if it still points at this activity, so a late destroy of
        // an older activity keeps the newer one.
        if (currentActivity === activity) currentActivity = null
    }
}
