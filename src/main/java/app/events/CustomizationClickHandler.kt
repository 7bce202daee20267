/*
 * Single click callback for the customization screen: its integer kind decides how the untyped
 * argument is read and what it changes. Kinds 0, 2, 7 and 9 expect a ColorItem and go through
 * onColorItemClick, which logs analytics and launches a reporter before setting a value. Kinds 1,
 * 6, 8 and any other value expect a Number and go through selectColor without logging. Kinds 3, 4
 * and 5 apply a key effect, restyle keys from a KeyType, or mark a key type selected. Matching
 * item and number kinds reach the same setter; for example, 2 and 1 both call setCornerRadius.
 */
package app.events

import android.os.Bundle
import com.norletor.phonekeyboard.presentation.custom.CustomizationViewModel
import com.norletor.phonekeyboard.presentation.custom.pagerFragment.CustomizationKeysViewModel
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardType
import app.analytics.Analytics
import app.callbacks.ApplyItemCallback
import kotlinx.coroutines.CoroutineScope as closeableScope
import app.customization.KeyStyle
import app.customization.KeyStyleState
import app.customization.KeyType
import app.keyboard.item.ItemComponentLocal
import app.keys.KeyTypeItem
import app.logging2.ColorItem
import app.util.parseColor
import app.view.ViewScopes
import app.events.BtnNonTextColorReporter
import app.events.BtnNonTextColorReporter as BtnNonTextColorClickReporter
import kotlinx.coroutines.Dispatchers

class CustomizationClickHandler(
    val owner: ShareUtils,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * The kind does not check the type of p1: a value of another type, or null, makes the cast
     * throw before any logging or state change.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                onColorItemClick(item = (p1 as ColorItem))
            }
            1 -> {
                selectColor(color = (p1 as Number).toInt())
            }
            2 -> {
                onColorItemClick(item = (p1 as ColorItem))
            }
            3 -> {
                run {
                    // For kind 3, the item name is logged, then the view model applies the item to
                    // keyEffectState with an ApplyItemCallback tagged 2.
                    val it = (p1 as ItemComponentLocal)
                    Analytics.instance().logEvent("scCustomization_tabKey_Item_CLICK", Bundle().apply {
                        putString("keyName", it.item.name)
                    })
                    ViewScopes.launchInScope(closeableScope(Dispatchers.Main), EffectKeyReporter("scCustomization_tabKey_Item_CLICK", null, null, it))
                    val viewModel = (owner.viewModel() as CustomizationViewModel)
                    viewModel.applyItem(it, viewModel.keyEffectState, ApplyItemCallback(2, viewModel, it))
                }
            }
            4 -> {
                (p1 as KeyType).also {
                    Analytics.instance().logEvent("scCustomization_tabKeys_SimpleKeys_CLICK", Bundle().apply {
                        putString("keyName", it.name)
                    })
                    ViewScopes.launchInScope(closeableScope(Dispatchers.Main), KeyNameReporter("scCustomization_tabKeys_SimpleKeys_CLICK", null, null, it))
                    val viewModel = (owner.viewModel() as CustomizationViewModel)
                    // Each color falls back to a fixed value when the owner's item or its hex is
                    // null. Background and text share -1, and stroke and text stroke share
                    // -13882324.
                    val backgroundColor = (owner.backgroundItem?.hex()?.let { hex -> parseColor(hex) } ?: -1)
                    val strokeColor = (owner.strokeItem?.hex()?.let { hex -> parseColor(hex) } ?: -13882324)
                    val textColor = (owner.textItem?.hex()?.let { hex -> parseColor(hex) } ?: -1)
                    val textStrokeColor = (owner.textStrokeItem?.hex()?.let { hex -> parseColor(hex) } ?: -13882324)
                    val keysUiState = viewModel.keysUiState
                    // Both branches build the same style
                    val keyStyle = if (keysUiState.value.keysState.keyStyle != null) {
                        KeyStyle(it, backgroundColor, strokeColor, textColor, textStrokeColor)
                    } else {
                        KeyStyle(it, backgroundColor, strokeColor, textColor, textStrokeColor)
                    }
                    val keyboardModelState = viewModel.keyboardModelState
                    val current = keyboardModelState.value
                    // If there is no keyboard model yet, the state stays null. Otherwise the copy
                    // swaps in the default key map, a TEXT-type default background named
                    // key_default.png, no key drawables, the NORMAL keyboard type and no effect
                    // image.
                    val updated = if (current != null) {
                        current.copy(
                            keyMap = KeyStyle.defaultKeys(),
                            defaultKeyBackground = KeyboardModel.KeyBackground(
                                KeyboardModel.KeyBackground.Type.TEXT,
                                "key_default.png"
                            ),
                            keyDrawableList = emptyList(),
                            keyboardType = KeyboardType.NORMAL,
                            effectImage = null
                        )
                    } else {
                        null
                    }
                    keyboardModelState.value = updated
                    val uiState = keysUiState.value
                    // The selected index is carried over from the current state, so the key
                    // selection survives the restyle, while the first KeyStyleState argument is
                    // set to null.
                    val selectedIndex = keysUiState.value.keysState.selectedIndex
                    keysUiState.value = uiState.copy(keysState = KeyStyleState(null, keyStyle, selectedIndex))
                }
            }
            5 -> {
                run {
                    val it = (p1 as KeyTypeItem)
                    // Kind 5 reads its view model from the owner's keysViewModelState, not from
                    // owner.viewModel().
                    val viewModel = (owner.keysViewModelState.value as CustomizationKeysViewModel)
                    val id = it.type
                    // Each item is rebuilt with its flag set when its type equals the clicked one.
                    // Every item sharing that type ends up selected, and an empty list stays
                    // empty.
                    val keyTypesState = viewModel.keyTypesState
                    // Marks only the clicked key type as selected
                    keyTypesState.value = keyTypesState.value.map { item ->
                        KeyTypeItem(item.type, item.title, item.type == id)
                    }
                }
            }
            6 -> {
                selectColor(color = (p1 as Number).toInt())
            }
            7 -> {
                onColorItemClick(item = (p1 as ColorItem))
            }
            8 -> {
                selectColor(color = (p1 as Number).toInt())
            }
            9 -> {
                onColorItemClick(item = (p1 as ColorItem))
            }
            else -> {
                selectColor(color = (p1 as Number).toInt())
            }
        }
    }

    /**
     * The Int goes to setCornerRadius for kind 1, setStrokeColor for 6, setStrokeWidth for 8 and
     * setTextAlpha for any other kind, such as 10 from ColorPickerClickAction. No analytics are
     * logged on this path.
     */
    fun selectColor(color: Int) {
        val viewModel = (owner.viewModel() as CustomizationViewModel)
        when (kind) {
            1 -> {
                viewModel.setCornerRadius(color)
            }
            6 -> {
                viewModel.setStrokeColor(color)
            }
            8 -> {
                viewModel.setStrokeWidth(color)
            }
            else -> {
                viewModel.setTextAlpha(color)
            }
        }
    }

    /**
     * Each branch logs the item's hex under a property key, launches a reporter carrying the item,
     * then passes item.color to one setter. Kind 0 sets text alpha, 2 corner radius, 7 stroke
     * color, and 9 or any other kind stroke width.
     */
    fun onColorItemClick(item: ColorItem) {
        when (kind) {
            0 -> {
                run {
                    val it = item
                    Analytics.instance().logEvent("scCustomization_tabKey_Item_CLICK", Bundle().apply {
                        putString("btnNonTextColor", it.hex())
                    })
                    ViewScopes.launchInScope(closeableScope(Dispatchers.Main), BtnNonTextColorReporter("scCustomization_tabKey_Item_CLICK", null, null, it))
                    val viewModel = (owner.viewModel() as CustomizationViewModel)
                    viewModel.setTextAlpha(it.color)
                }
            }
            2 -> {
                run {
                    val it = item
                    Analytics.instance().logEvent("scCustomization_tabKey_Item_CLICK", Bundle().apply {
                        putString("borderNonTextColor", it.hex())
                    })
                    ViewScopes.launchInScope(closeableScope(Dispatchers.Main), BorderColorReporter("scCustomization_tabKey_Item_CLICK", null, null, it))
                    val viewModel = (owner.viewModel() as CustomizationViewModel)
                    viewModel.setCornerRadius(it.color)
                }
            }
            7 -> {
                run {
                    val it = item
                    Analytics.instance().logEvent("scCustomization_tabKey_Item_CLICK", Bundle().apply {
                        putString("btnTextColor", it.hex())
                    })
                    ViewScopes.launchInScope(closeableScope(Dispatchers.Main), BtnTextColorReporter("scCustomization_tabKey_Item_CLICK", null, null, it))
                    (owner.viewModel() as CustomizationViewModel).setStrokeColor(it.color)
                }
            }
            else -> {
                run {
                    val it = item
                    // The reporter here is BtnNonTextColorReporter under an import alias, the same
                    // class and event key as kind 0; only the setter differs.
                    Analytics.instance().logEvent("scCustomization_tabKey_Item_CLICK", Bundle().apply {
                        putString("btnNonTextColor", it.hex())
                    })
                    ViewScopes.launchInScope(closeableScope(Dispatchers.Main), BtnNonTextColorClickReporter("scCustomization_tabKey_Item_CLICK", null, null, it))
                    (owner.viewModel() as CustomizationViewModel).setStrokeWidth(it.color)
                }
            }
        }
    }
}
