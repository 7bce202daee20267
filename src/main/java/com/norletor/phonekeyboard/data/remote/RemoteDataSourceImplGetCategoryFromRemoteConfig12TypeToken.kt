/*
 * Keeps the generic type List<KeyboardCategory> past erasure, so Gson can deserialize JSON arrays
 * into it.
 */
package com.norletor.phonekeyboard.data.remote

import com.google.gson.reflect.TypeToken
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardCategory

class RemoteDataSourceImplGetCategoryFromRemoteConfig12TypeToken : TypeToken<List<KeyboardCategory>>()
