/*
 * Handles clicks on keyboard views, running one fixed action picked by the actionType given at
 * construction. Most branches log an analytics event and switch the IME to another KeyboardLayout.
 * Others hide the window, toggle font selection, delete text or open the app's input-language
 * screen. Branches 6 and 10 call showLayout before showing the matching panel.
 */
package app.keyboard.async

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.findNavController
import app.extensions.runOnView
import app.keyboard.layout.KeyboardLayout
import app.settings.Analytics
import app.sticker.showStickers
import app.tracking.JsonHolder
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.MainApplication
import com.norletor.phonekeyboard.presentation.MainActivity
import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2

class KeyboardClickListener(private val keyboard: KeyboardIMEV2, private val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                JsonHolder.logEvent("scKeyboard_Sticker_CLICK")
                showStickers(keyboard, null, 3)
            }
            1 -> {
                // Toggles the font layout: from SPECIAL_FONT it returns to MAIN, and from any
                // other layout it opens SPECIAL_FONT.
                if (keyboard.layoutState.value.layout == KeyboardLayout.SPECIAL_FONT) {
                    JsonHolder.logEvent("scKeyboard_Font_Collapse_CLICK")
                    keyboard.showLayout(KeyboardLayout.MAIN)
                } else {
                    JsonHolder.logEvent("scKeyboard_Font_Expand_CLICK")
                    keyboard.showLayout(KeyboardLayout.SPECIAL_FONT)
                }
            }
            2 -> {
                // If panels, panelViews, header or titleText is null, the click does nothing;
                // otherwise ImeCommandRunner runs through runOnView on the title view.
                keyboard.panels?.panelViews?.header?.titleText?.runOnView(ImeCommandRunner(keyboard, 1))
            }
            3 -> {
                JsonHolder.logEvent("scKeyboard_Clipboard_CLICK")
                keyboard.showLayout(KeyboardLayout.CLIPBOARD)
            }
            4 -> {
                JsonHolder.logEvent("scKeyboard_Left_CLICK")
                keyboard.hideWindow()
            }
            5 -> {
                JsonHolder.logEvent("scKeyboard_Record_CLICK")
                keyboard.showLayout(KeyboardLayout.SPEECH_RECOGNIZER)
            }
            6 -> {
                JsonHolder.logEvent("scKeyboard_Language_CLICK")
                keyboard.showLayout(KeyboardLayout.LANGUAGE)
                keyboard.panels?.languageKeyboard?.show()
            }
            7 -> {
                JsonHolder.logEvent("scKeyboard_TalleTor_CLICK")
                keyboard.showLayout(KeyboardLayout.TEXT_ART)
            }
            8 -> {
                JsonHolder.logEvent("scKeyboard_Kaomoji_CLICK")
                keyboard.showLayout(KeyboardLayout.KAOMOJI)
            }
            9 -> {
                JsonHolder.logEvent("scKeyboard_Gif_CLICK")
                keyboard.showLayout(KeyboardLayout.GIPHY)
            }
            10 -> {
                JsonHolder.logEvent("scKeyboard_Theme_CLICK")
                keyboard.showLayout(KeyboardLayout.CHOOSE_THEME)
                keyboard.panels?.chooseThemeKeyboard?.show()
            }
            11 -> {
                JsonHolder.logEvent("scKeyboard_Font_CLICK")
                // Comparing with true treats null as off, so null or false becomes true and true
                // becomes false.
                keyboard.fontSelectionState.value = keyboard.fontSelectionState.value != true
                // The saved font is re-applied only when selection was just switched off and a
                // font is stored; the layout returns to MAIN either way.
                if (!keyboard.fontSelectionState.value!!) {
                    val savedDrariTor = Analytics.getSavedDrariTor()
                    if (savedDrariTor != null) {
                        keyboard.applyFont(savedDrariTor)
                    }
                }
                keyboard.showLayout(KeyboardLayout.MAIN)
            }
            12 -> {
                JsonHolder.logEvent("scKeyboard_Normal_CLICK")
                keyboard.showLayout(KeyboardLayout.MAIN)
            }
            13 -> {
                JsonHolder.logEvent("scKeyboard_AnimatedText_CLICK")
                // Unlike the other layout branches, this one calls navigateToHome instead of
                // showLayout.
                keyboard.navigateToHome()
            }
            14 -> {
                // Delete key: remove the selection, or the character before the cursor
                val inputConnection = keyboard.currentInputConnection
                if (inputConnection != null) {
                    // getSelectedText(0) is empty or null when nothing is selected, so a key press
                    // is sent; with a selection, committing empty text replaces it.
                    if (TextUtils.isEmpty(inputConnection.getSelectedText(0))) {
                        // A down event followed by an up event with the same code forms one full
                        // key press.
                        inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, 67))
                        inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, 67))
                    } else {
                        inputConnection.commitText("", 1)
                    }
                } else {
                    val inputConnection1 = keyboard.currentInputConnection
                    if (inputConnection1 != null) {
                        inputConnection1.deleteSurroundingText(1, 0)
                    }
                }
            }
            else -> {
                JsonHolder.logEvent("scKeyboard_Language_More_CLICK")
                // The keyboard window is hidden before the language screen opens.
                keyboard.hideWindow()
                val lifecycleCallbacks = MainApplication.lifecycleCallbacks
                // If an activity is in the foreground, navigation happens inside it; a null
                // current activity means nothing opens.
                if (lifecycleCallbacks.isInForeground()) {
                    val currentActivity = lifecycleCallbacks.currentActivity as MainActivity?
                    if (currentActivity != null) {
                        currentActivity.findNavController(R.id.fragmentContainer).navigate(R.id.inputLanguageFragment)
                    }
                } else {
                    // Otherwise a deep-link pending intent to inputLanguageFragment in the
                    // navigation graph is built with the IME as context and sent at once.
                    NavDeepLinkBuilder(keyboard)
                        .setGraph(R.navigation.navigation_graph)
                        .setDestination(R.id.inputLanguageFragment)
                        .createPendingIntent()
                        .send()
                }
            }
        }
    }
}
