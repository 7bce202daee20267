/*
 * Holds no-op handlers for Giphy, Pexels and keyboard items, for places that need a callback where
 * nothing should happen.
 */
package app.adapter

import com.norletor.phonekeyboard.data.remote.model.GiphyModel
import app.giphy.model.PexelsModel
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

object EmptyCallback {
    val ON_GIPHY: (GiphyModel, Boolean) -> Unit = { _, _ -> }
    val ON_PEXELS: (PexelsModel, Boolean) -> Unit = { _, _ -> }
    val ON_KEYBOARD: (KeyboardModel, Boolean) -> Unit = { _, _ -> }
}
