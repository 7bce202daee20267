/*
 * A Gson type token for List<RecommendedImageCategory?>?, keeping the generic element type at
 * runtime for parsing.
 */
package com.norletor.phonekeyboard.data

import com.google.gson.reflect.TypeToken
import com.norletor.phonekeyboard.service.keyboard.model.RecommendedImageCategory

class RecommendedImageTypeToken : TypeToken<List<RecommendedImageCategory?>?>()
