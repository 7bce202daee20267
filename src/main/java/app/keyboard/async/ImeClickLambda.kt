/*
 * Handles clicks from the keyboard panels for the keyboard service; depending on kind it applies a
 * font, shows or opens a sticker, changes the background state or switches the keyboard language.
 * Each branch except the background one logs its event twice before acting: directly to Firebase
 * analytics, and through a logger launched on a fresh IO scope. Sticker clicks go through
 * onStickerClicked, which checks kind again to tell kind 1 from kind 3.
 */
package app.keyboard.async

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.findNavController
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.MainApplication
import com.norletor.phonekeyboard.presentation.MainActivity
import com.norletor.phonekeyboard.service.keyboard.DrariTor
import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel
import emoji.EmojiCategoryEvent
import app.image.AppPreferences
import app.image.LanguageItem
import app.view.ViewScopes
import com.google.firebase.analytics.analytics

// Click handlers of the keyboard panels; kind selects which one
class ImeClickLambda(
    private val kind: Int,
    private val ime: KeyboardIMEV2,
) : Function1<Any, Unit> {
    /** The service's callers give the service first. */
    constructor(ime: KeyboardIMEV2, kind: Int) : this(kind, ime)

    /**
     * kind fixes the type of arg: 0 a DrariTor, 1 and 3 a StickerModel, 2 an
     * EmojiCategoryEvent, anything else a LanguageItem. Any other type throws ClassCastException.
     */
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                val font = arg as DrariTor
                com.google.firebase.Firebase.analytics.logEvent("scKeyboard_Font_Font_CLICK", Bundle().apply { putString("fontName", font.name) })
                // FontNameLogger gets the same event name and the font, and runs on its own IO
                // CoroutineScope that is not kept.
                ViewScopes.launchInScope(kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO), FontNameLogger("scKeyboard_Font_Font_CLICK", null, null, font))
                ime.applyFont(font)
            }
            1 -> onStickerClicked(arg as StickerModel)
            2 -> {
                val e = arg as EmojiCategoryEvent
                // Writing the event content into backgroundState is picked up by collectors of
                // that flow, such as ImeBackgroundCollector.
                ime.viewModel.backgroundState.value = e.content
            }
            // This is the same call as kind 1, but inside onStickerClicked kind 3 falls to the
            // else branch and opens the sticker detail screen instead of setting the current
            // sticker.
            3 -> onStickerClicked(arg as StickerModel)
            else -> {
                val item = arg as LanguageItem
                com.google.firebase.Firebase.analytics.logEvent("scKeyboard_Language_Item_CLICK", Bundle().apply { putString("language", item.name) })
                ViewScopes.launchInScope(kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO), LanguageNameLogger("scKeyboard_Language_Item_CLICK", null, null, item))
                // The keyboard id is stored in AppPreferences before the layout is switched and
                // the main keyboard shown.
                AppPreferences.currentKeyboardId = item.keyboardId
                ime.setKeyboardLayoutDelayed(item.keyboardId)
                ime.showMainKeyboard()
            }
        }
    }

    /**
     * Called with this handler's kind of 1 or 3; both paths log the sticker name before acting.
     */
    fun onStickerClicked(sticker: StickerModel) {
        when (kind) {
            1 -> {
                com.google.firebase.Firebase.analytics.logEvent("scKeyboard_Sticker_Item_CLICK", Bundle().apply { putString("stickerName", sticker.name) })
                ViewScopes.launchInScope(kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO), StickerNameLogger("scKeyboard_Sticker_Item_CLICK", null, null, sticker))
                // With no keyboard binding or sticker keyboard, the click is logged but nothing is
                // shown.
                ime.keyboardBinding?.stickerKeyboard?.setCurrentSticker(sticker)
            }
            else -> {
                com.google.firebase.Firebase.analytics.logEvent("scKeyboard_Sticker_Item_CLICK", Bundle().apply { putString("stickerName", sticker.name) })
                ViewScopes.launchInScope(kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO), StickerErrorLogger("scKeyboard_Sticker_Item_CLICK", null, null, sticker))
                try {
                    // Any exception while navigating, including a current activity that is not a
                    // MainActivity, is printed and dropped.
                    val tracker = MainApplication.activityTracker
                    if (tracker.isInForeground()) {
                        // The app is open: navigate inside the running activity
                        val activity = tracker.currentActivity as MainActivity?
                        activity?.findNavController(R.id.fragmentContainer)
                            ?.navigate(R.id.stickerDetailFragment, bundleOf("KEYBOARD_MODEL" to sticker))
                    } else {
                        // Otherwise open the sticker detail screen through a deep link
                        NavDeepLinkBuilder(ime)
                            .setGraph(R.navigation.navigation_graph)
                            .setDestination(R.id.stickerDetailFragment)
                            .setArguments(bundleOf("KEYBOARD_MODEL" to sticker))
                            .createPendingIntent()
                            .send()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }
}
