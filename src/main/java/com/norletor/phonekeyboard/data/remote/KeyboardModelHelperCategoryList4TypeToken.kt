/*
 * Gives Gson the full List<KeyboardCategory> type for parsing JSON arrays of categories.
 */
package com.norletor.phonekeyboard.data.remote

import com.google.gson.reflect.TypeToken
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardCategory

class KeyboardModelHelperCategoryList4TypeToken : TypeToken<List<KeyboardCategory>>()
