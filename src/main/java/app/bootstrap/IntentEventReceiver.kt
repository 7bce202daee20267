/*
 * A broadcast receiver whose behaviour depends on kind. Kind 0 handles a shared image by passing
 * the intent to the activity's callback, or by reopening a share chooser when no callback is set.
 * Any other kind runs every default callback of the activity when the input method changes.
 */
package app.bootstrap

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.norletor.phonekeyboard.presentation.MainActivity

class IntentEventReceiver(val activity: MainActivity, val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            0 -> {  // Image shared to the app
                // Throws NullPointerException if a null context or intent arrives here.
                context!!
                intent!!
                if (intent.action == Intent.ACTION_SEND && intent.type != null && intent.type == "image/*") {
                    intent.extras?.also { bundle ->
                        val callback = activity.callback
                        // With no callback set, the shared Uri is re-sent with the text Sticker
                        // through a chooser.
                        if (callback != null) {
                            callback.invoke(intent)
                        } else {
                            val imageUri = bundle.get(Intent.EXTRA_STREAM) as Uri
                            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                                type = "image/*"
                                putExtra(Intent.EXTRA_TEXT, "Sticker")
                                putExtra(Intent.EXTRA_STREAM, imageUri)
                            }
                            context.startActivity(Intent.createChooser(shareIntent, "share"))
                        }
                    }
                }
            }

            else -> {
                // The safe call lets a null intent fall through without any effect.
                if (intent?.action == "android.intent.action.INPUT_METHOD_CHANGED") {
                    activity.defaultCallbacks.forEach { callback ->
                        callback.value.invoke()
                    }
                }
            }
        }
    }
}
