/*
 * A Gson type token for a non-null List<SearchSuggestionMap>, used when parsing JSON lists.
 */
package com.norletor.phonekeyboard.data

import com.google.gson.reflect.TypeToken
import com.norletor.phonekeyboard.data.search.SearchSuggestionMap

class SearchSuggestionTypeToken : TypeToken<List<SearchSuggestionMap>>()
