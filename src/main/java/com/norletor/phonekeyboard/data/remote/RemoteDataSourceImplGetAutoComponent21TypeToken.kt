/*
 * Keeps the generic type List<AutoComponent> past erasure, so Gson can deserialize arrays into it.
 */
package com.norletor.phonekeyboard.data.remote

import com.google.gson.reflect.TypeToken
import com.norletor.phonekeyboard.service.keyboard.model.AutoComponent

class RemoteDataSourceImplGetAutoComponent21TypeToken : TypeToken<List<AutoComponent>>()
