package app

import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import com.norletor.phonekeyboard.MainApplication
import timber.log.Timber

/**
 * The application's context and the small helpers that only need it (strings, resources, log,
 * toast), for code outside activities and fragments.
 */
object AppContext {
    @JvmStatic
    val context: Context
        get() = MainApplication.get()

    @JvmStatic
    fun context(): Context = context

    val resources: Resources
        get() = context.resources

    fun getString(resId: Int): String = context.getString(resId)

    @JvmStatic
    fun log(message: String) {
        Timber.d(message)
    }

    @JvmStatic
    fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
