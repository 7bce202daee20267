package common

import android.util.Log

/** Debug log of the keyboard views. */
fun logDebug(message: String) {
    Log.d("Keyboard", message)
}
