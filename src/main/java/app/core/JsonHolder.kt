package app.core

import android.content.Context
import com.norletor.phonekeyboard.MainApplication
import dev.norletor.haki.ads.base.Network
import java.util.concurrent.atomic.AtomicBoolean

/**
 * State of the ad (Haki) code that its configuration and debug screens read: the application
 * context, the debug switch, the running app version and the mediation network in use.
 */
object JsonHolder {
    /** Set when the Haki debug tools are switched on. */
    val debugEnabled = AtomicBoolean(false)

    /** The mediation network named by the remote ad configuration; AdMob until one is read. */
    var mediation: Network = Network.ADMOB

    /** The running app's version name, matched against the remote config variants. */
    val appVersion: String by lazy {
        val context = context()
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    /** The application context. */
    fun context(): Context =
        MainApplication.instance ?: throw IllegalStateException("The application has not started yet")
}
