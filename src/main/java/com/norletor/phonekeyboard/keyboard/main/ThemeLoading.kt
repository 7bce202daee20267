package com.norletor.phonekeyboard.keyboard.main

import com.norletor.phonekeyboard.service.keyboard.impl.ThemeResources
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/**
 * Loads the popup and key-preview backgrounds of [model] (off the main thread) and puts them on
 * [view] on the main thread, unless another model was set in the meantime.
 */
fun loadDrawables(view: MainKeyboardV2, model: KeyboardModel) {
    val (popup, preview) = ThemeResources.loadBackgrounds(model)
    view.post {
        if (view.keyboardModel !== model) return@post
        popup?.let { view.popupBackgroundDrawable = it }
        preview?.let { view.previewBubbleTextBackground = it }
        view.invalidateAllKeys()
    }
}

/** Loads the key fonts of the view's model (off the main thread) and draws the keys with them. */
fun loadFonts(view: MainKeyboardV2) {
    val model = view.keyboardModel ?: return
    val (main, bold, small) = ThemeResources.loadFonts(model)
    view.post {
        if (view.keyboardModel !== model) return@post
        main?.let { view.mainLetterFont = it }
        bold?.let { view.mainLetterFontBold = it }
        small?.let { view.smallLetterFont = it }
        view.invalidateAllKeys()
    }
}
