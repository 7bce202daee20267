/*
 * Gives Gson the full List<AutoComponent> type for parsing JSON arrays of components.
 */
package com.norletor.phonekeyboard.data.remote

import com.google.gson.reflect.TypeToken
import com.norletor.phonekeyboard.service.keyboard.model.AutoComponent

class RemoteDataSourceImplGetAutoComponent23TypeToken : TypeToken<List<AutoComponent>>()
