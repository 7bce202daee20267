/*
 * Keeps the generic type List<StickerModel> past erasure, so Gson can deserialize arrays into it.
 */
package com.norletor.phonekeyboard.data.remote

import com.google.gson.reflect.TypeToken
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel

class KeyboardModelHelperStickerList1TypeToken : TypeToken<List<StickerModel>>()
