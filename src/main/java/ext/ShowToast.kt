package ext

import android.content.Context
import android.widget.Toast

/** Shows [message] as a short toast; nothing is shown while the context is null. */
fun Context?.showToast(message: String) {
    val context = this ?: return
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
