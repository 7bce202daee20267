/*
 * Keeps the generic type List<SearchThemeMapping> past erasure, so Gson can deserialize arrays
 * into it.
 */
package com.norletor.phonekeyboard.data.remote

import com.google.gson.reflect.TypeToken
import com.norletor.phonekeyboard.data.search.SearchThemeMapping

class RemoteDataSourceImplGetAll3TypeToken : TypeToken<List<SearchThemeMapping>>()
