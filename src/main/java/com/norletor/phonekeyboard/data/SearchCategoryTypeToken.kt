/*
 * A Gson type token for List<CategorySearchModel?>?, so Gson can parse lists of that generic type.
 */
package com.norletor.phonekeyboard.data

import com.google.gson.reflect.TypeToken
import com.norletor.phonekeyboard.data.remote.model.CategorySearchModel

class SearchCategoryTypeToken : TypeToken<List<CategorySearchModel?>?>()
