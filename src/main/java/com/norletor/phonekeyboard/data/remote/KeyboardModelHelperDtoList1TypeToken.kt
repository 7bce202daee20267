/*
 * Keeps the generic type List<KeyboardModelDTO> so Gson can build typed lists.
 */
package com.norletor.phonekeyboard.data.remote

import com.google.gson.reflect.TypeToken
import com.norletor.phonekeyboard.data.KeyboardModelDTO

class KeyboardModelHelperDtoList1TypeToken : TypeToken<List<KeyboardModelDTO>>()
