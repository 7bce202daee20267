package app.keyboard.loader

import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/** The themes bundled with the app (the keyboard falls back to "Theme_Sixteen" among them). */
object DefaultThemes {
    val themes: List<KeyboardModel>
        get() = KeyboardModelLoader.getModels()
}
