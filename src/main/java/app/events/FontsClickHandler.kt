/*
 * Click callback for the fonts tab whose kind says what its argument is. Kind 0 takes a font item,
 * logs its name and has the view model apply it to fontState with a FontApplyCallback. Kind 1
 * takes a raw color number and any other kind takes a ColorItem; both log the color's name from
 * ColorNames and pass the color to setKeyboardColor. Each branch also launches its reporter on a
 * new main-dispatcher scope.
 */
package app.events

import android.os.Bundle

import com.norletor.phonekeyboard.presentation.custom.CustomizationViewModel
import app.analytics.Analytics
import app.color.ColorFormat
import app.color.ColorNames
import kotlinx.coroutines.CoroutineScope as closeableScope
import app.customization.FontApplyCallback
import app.keyboard.item.ItemComponentLocal
import app.logging2.ColorItem
import app.view.ViewScopes
import kotlinx.coroutines.Dispatchers

class FontsClickHandler(
    val owner: ListViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                run {
                    val it = (p1 as ItemComponentLocal)
                    Analytics.instance().logEvent("scCustomization_tabFonts_fonts_CLICK", Bundle().apply {
                        putString("fontName", it.item.name)
                    })
                    ViewScopes.launchInScope(closeableScope(Dispatchers.Main), FontItemEvent("scCustomization_tabFonts_fonts_CLICK", null, null, it))
                    val viewModel = (owner.viewModel() as CustomizationViewModel)
                    viewModel.applyItem(it, viewModel.fontState, FontApplyCallback(viewModel, 1))
                }
            }
            1 -> {
                run {
                    // The argument is cast to Number rather than Int, so any boxed numeric value
                    // is accepted and narrowed with toInt.
                    val fontsColor = (p1 as Number).toInt()
                    Analytics.instance().logEvent("scCustomization_tabFonts_Color_CLICK", Bundle().apply {
                        putString("colorName", ColorNames.name(fontsColor, ColorFormat.DEFAULT))
                    })
                    ViewScopes.launchInScope(closeableScope(Dispatchers.Main), FontColorEvent("scCustomization_tabFonts_Color_CLICK", null, null, fontsColor))
                    (owner.viewModel() as CustomizationViewModel).setKeyboardColor(fontsColor)
                }
            }
            else -> {
                run {
                    val it = (p1 as ColorItem)
                    Analytics.instance().logEvent("scCustomization_tabFonts_Color_CLICK", Bundle().apply {
                        // The name lookup uses ColorFormat.DEFAULT, the same format as the
                        // raw-color branch, so both branches log names in one format.
                        val format = ColorFormat.DEFAULT
                        putString("colorName", ColorNames.name(it.color, format))
                    })
                    ViewScopes.launchInScope(closeableScope(Dispatchers.Main), FontColorItemEvent("scCustomization_tabFonts_Color_CLICK", null, null, it))
                    (owner.viewModel() as CustomizationViewModel).setKeyboardColor(it.color)
                }
            }
        }
    }
}
