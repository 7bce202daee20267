package keyboard.download

import app.keyboard.loader.KeyboardModelLoader
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/** The themes the keyboard offers: the theme catalogue (resources.json, else the bundled one). */
class MyKeyboardUseCase {
    fun getModels(): List<KeyboardModel> = KeyboardModelLoader.getModels()
}
