package app.search

import app.giphy.model.PexelsModel
import com.norletor.phonekeyboard.data.remote.model.GiphyModel
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/**
 * One search result: a keyboard theme matched by the remote theme mapping, a Giphy GIF or a
 * Pexels photo.
 */
sealed class SearchItem {
    data class Keyboard(val model: KeyboardModel) : SearchItem()

    data class Giphy(val model: GiphyModel) : SearchItem()

    data class Pexels(val model: PexelsModel) : SearchItem()
}
