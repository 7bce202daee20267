/*
 * A Gson type token for List<SearchColor?>?, so Gson can parse lists of that generic type.
 */
package com.norletor.phonekeyboard.data

import com.google.gson.reflect.TypeToken
import com.norletor.phonekeyboard.data.search.SearchColor

class SearchColorTypeToken : TypeToken<List<SearchColor?>?>()
