/*
 * Keeps the generic type List<KeyboardModel> past erasure, so Gson can deserialize arrays into it.
 */
package com.norletor.phonekeyboard.data.remote

import com.google.gson.reflect.TypeToken
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

class KeyboardModelHelperKeyboardModelList1TypeToken : TypeToken<List<KeyboardModel>>()
