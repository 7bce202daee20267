package app.adapter

import app.keyboard.loader.KeyboardModelLoader
import com.norletor.phonekeyboard.MainApplication
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/**
 * The keyboard's own themes: those of the catalogue that the app bundles in its assets (as
 * Theme_Sixteen), which the keyboard copies into filesDir. KeyboardRefresher stores them as the
 * user's at each keyboard start.
 */
object KeyboardItems {
    @JvmStatic
    fun load(): List<KeyboardModel> {
        val assets = MainApplication.appContext().assets
        return KeyboardModelLoader.getModels().filter { !assets.list(it.name).isNullOrEmpty() }
    }
}
