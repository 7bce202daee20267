/*
 * Gives Gson the full List<KeyboardModel> type for parsing JSON arrays of keyboard models.
 */
package com.norletor.phonekeyboard.data.remote

import com.google.gson.reflect.TypeToken
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

class KeyboardModelHelperKeyboardModelList4TypeToken : TypeToken<List<KeyboardModel>>()
