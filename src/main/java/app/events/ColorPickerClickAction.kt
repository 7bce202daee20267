/*
 * Click action for a color-picker button: it logs a customization click event, starts a matching
 * reporter coroutine on the main dispatcher, and opens the color picker with a
 * CustomizationClickHandler that receives the chosen value. The kind picks which key property is
 * edited: kinds 0, 1, 2 and any other value give the handler kinds 1, 6, 8 and 10. Those handler
 * kinds end in setCornerRadius, setStrokeColor, setStrokeWidth and setTextAlpha on the
 * customization view model.
 */
package app.events

import android.os.Bundle

import app.analytics.Analytics
import app.base.ResultUtils
import kotlinx.coroutines.CoroutineScope as closeableScope
import app.view.ViewScopes
import app.events.BtnNonTextColorPickerReporter
import app.events.BtnNonTextColorPickerReporter as RatingScoreEvent
import kotlinx.coroutines.Dispatchers

class ColorPickerClickAction(
    val owner: ShareUtils,
    val kind: Int,
) : () -> Unit {
    /**
     * Every branch calls onClick, which switches on kind again, so the outcome depends on onClick
     * alone.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                onClick()
            }
            1 -> {
                onClick()
            }
            2 -> {
                onClick()
            }
            else -> {
                onClick()
            }
        }
    }

    fun onClick() {
        when (kind) {
            0 -> {
                Analytics.instance().logEvent("scCustomization_tabKey_Item_CLICK", Bundle().apply {
                    putString("borderNonTextColor", "colorPicker")
                })
                // A fresh main-dispatcher scope is created for each click, and the reporter gets
                // the event name followed by two nulls.
                ViewScopes.launchInScope(closeableScope(Dispatchers.Main), BorderColorPickerReporter("scCustomization_tabKey_Item_CLICK", null, null))
                // Handler kind 1 makes the handler cast the picked value to Number and route it
                // through selectColor to setCornerRadius.
                ResultUtils.launchColorPicker(owner, CustomizationClickHandler(owner, 1))
            }
            1 -> {
                Analytics.instance().logEvent("scCustomization_tabKey_Item_CLICK", Bundle().apply {
                    putString("btnTextColor", "colorPicker")
                })
                ViewScopes.launchInScope(closeableScope(Dispatchers.Main), BtnTextColorPickerReporter("scCustomization_tabKey_Item_CLICK", null, null))
                ResultUtils.launchColorPicker(owner, CustomizationClickHandler(owner, 6))
            }
            2 -> {
                Analytics.instance().logEvent("scCustomization_tabKey_Item_CLICK", Bundle().apply {
                    putString("btnNonTextColor", "colorPicker")
                })
                ViewScopes.launchInScope(closeableScope(Dispatchers.Main), BtnNonTextColorPickerReporter("scCustomization_tabKey_Item_CLICK", null, null))
                ResultUtils.launchColorPicker(owner, CustomizationClickHandler(owner, 8))
            }
            else -> {
                // This branch logs the same btnNonTextColor key as kind 2 but hands the picker
                // handler kind 10, so the picked value ends in setTextAlpha.
                Analytics.instance().logEvent("scCustomization_tabKey_Item_CLICK", Bundle().apply {
                    putString("btnNonTextColor", "colorPicker")
                })
                ViewScopes.launchInScope(closeableScope(Dispatchers.Main), RatingScoreEvent("scCustomization_tabKey_Item_CLICK", null, null))
                ResultUtils.launchColorPicker(owner, CustomizationClickHandler(owner, 10))
            }
        }
    }
}
