package app.util

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** String and event helpers shared by the logging code. */
object StringUtils {
    /** The four parts joined in order ("null" for a null part, as string concatenation gives). */
    @JvmStatic
    fun concat(a: String?, b: String?, c: String?, d: String?): String = a + b + c + d

    /** Logs the event [name], with no parameters, to [analytics]. */
    @JvmStatic
    fun logEvent(analytics: FirebaseAnalytics, name: String) = analytics.logEvent(name, Bundle())
}
