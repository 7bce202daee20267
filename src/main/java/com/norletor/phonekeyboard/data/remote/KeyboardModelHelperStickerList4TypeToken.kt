/*
 * Gives Gson the full List<StickerModel> type for parsing JSON arrays of stickers.
 */
package com.norletor.phonekeyboard.data.remote

import com.google.gson.reflect.TypeToken
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel

class KeyboardModelHelperStickerList4TypeToken : TypeToken<List<StickerModel>>()
