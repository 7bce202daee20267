package customize

import button.ButtonConfiguration
import button.ButtonStyle
import com.norletor.phonekeyboard.presentation.custom.CustomizationFragment

/**
 * Draws the preview keys as the view model's style says, for as long as the caller's scope
 * lives: the text colour, and either the applied image-button component or the drawn key style
 * (its fill, corner radius, border colour and text alpha).
 */
suspend fun collectKeyboardStyle(fragment: CustomizationFragment) {
    fragment.viewModel.styleFlow.collect { style ->
        val keyboard = fragment.binding?.keyboardView ?: return@collect
        keyboard.setAndValidateTextColor(style.fontColor)
        val keyStyle = style.keyState.keyStyle
        keyboard.buttonConfiguration = ButtonConfiguration(
            item = style.keyState.item,
            style = keyStyle?.let {
                ButtonStyle(
                    shape = ButtonStyle.Shape(it.cornerRadius.toFloat()),
                    normalColor = it.backgroundColor,
                    normalStroke = it.strokeColor,
                    specialColor = it.backgroundColor,
                    specialStroke = it.strokeColor,
                )
            },
            alpha = keyStyle?.alphaText ?: 255,
        )
        // The keys are drawn into a buffer, which only invalidateAllKeys redraws.
        keyboard.invalidateAllKeys()
    }
}
