/*
 * A second Gson type token for the same List<out GiphyCategory> type.
 */
package com.norletor.phonekeyboard.keyboard.giphy

import com.google.gson.reflect.TypeToken

class GiphyCategoryTypeToken2 : TypeToken<List<out GiphyCategory>>()
