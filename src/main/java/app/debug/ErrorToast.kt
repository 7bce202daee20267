package app.debug

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Shows [error] as a toast (for the Haki debug mode); [duration] is a Toast length
 * (Toast.LENGTH_SHORT or Toast.LENGTH_LONG). Safe to call from any thread.
 */
fun showErrorToast(error: Throwable, context: Context, duration: Int) {
    val text = "${error.javaClass.simpleName}: ${error.message}"
    Handler(Looper.getMainLooper()).post {
        Toast.makeText(context, text, duration).show()
    }
}
