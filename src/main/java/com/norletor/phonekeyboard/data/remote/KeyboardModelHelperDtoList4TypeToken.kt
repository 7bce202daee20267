/*
 * Gives Gson the full List<KeyboardModelDTO> type when parsing JSON arrays.
 */
package com.norletor.phonekeyboard.data.remote

import com.google.gson.reflect.TypeToken
import com.norletor.phonekeyboard.data.KeyboardModelDTO

class KeyboardModelHelperDtoList4TypeToken : TypeToken<List<KeyboardModelDTO>>()
