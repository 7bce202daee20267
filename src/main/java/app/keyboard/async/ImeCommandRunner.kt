/*
 * Runs the keyboard's button actions for the service, picked by kind. Kind 0 scrolls the list view
 * back to the top, and kind 1 resets to the default font and refreshes the font lists. Any other
 * kind toggles voice input after checking the microphone permission.
 */
package app.keyboard.async

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2
import events.EventLogger as AnalyticsEvents
import app.fonts.FontCatalog as FontDefaults
import app.AppContext as StringUtils
import app.view.ViewScopes
import com.google.firebase.analytics.analytics

// Button actions of the keyboard; kind selects which one
class ImeCommandRunner(
    private val kind: Int,
    private val ime: KeyboardIMEV2,
) : Function0<Unit> {
    /**
     * Lets callers pass the service first; it only swaps the arguments.
     */
    constructor(ime: KeyboardIMEV2, kind: Int) : this(kind, ime)

    override fun invoke() {
        when (kind) {
            0 -> {
                try {
                    // A missing binding or list binding ends the action quietly; any exception
                    // from the cast or the scroll is printed and dropped.
                    val ctrl = ime.keyboardBinding ?: return
                    val handlers = ctrl.listBinding ?: return
                    val keyboardView = handlers.listView as RecyclerView?
                    keyboardView?.scrollToPosition(0)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            1 -> {
                AnalyticsEvents.log(com.google.firebase.Firebase.analytics, "scKeyboard_Font_Clear_CLICK")
                ViewScopes.launchInScope(kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO), ErrorRecorder("scKeyboard_Font_Clear_CLICK", null, null))
                val custom = FontDefaults.defaultFont()
                // When defaultFont() returns null, nothing is applied or refreshed, though the
                // click is still logged.
                if (custom != null) {
                    ime.applyFont(custom)
                    ime.refreshFontLists()
                }
            }
            else -> {
                // checkSelfPermission yields PERMISSION_GRANTED or PERMISSION_DENIED; only the
                // first lets voice input run.
                val granted = ContextCompat.checkSelfPermission(
                    ime,
                    "android.permission.RECORD_AUDIO"
                )
                if (granted != PackageManager.PERMISSION_GRANTED) {
                    // No microphone permission: explain and open the app settings
                    StringUtils.showToast(ime.getString(R.string.record_permission_des))
                    val launch = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", ime.packageName, null)
                        // The service is not an activity, so starting an activity from it needs
                        // FLAG_ACTIVITY_NEW_TASK.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    ime.startActivity(launch)
                } else {
                    val model = ime.viewModel
                    // listeningState must hold a non-null Boolean or the cast throws; only the
                    // start path writes true here, and the stop path does not write the flag.
                    if (model.listeningState.value as Boolean) {
                        model.speechRecognizer?.stopListening()
                    } else {
                        model.speechRecognizer?.startListening(model.recognizerIntent)
                        model.listeningState.value = true
                    }
                }
            }
        }
    }
}
