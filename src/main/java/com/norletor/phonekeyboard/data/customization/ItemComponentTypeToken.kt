/*
 * A Gson type token for List<IItemComponent?>?, for parsing lists of components.
 */
package com.norletor.phonekeyboard.data.customization

import com.google.gson.reflect.TypeToken

class ItemComponentTypeToken : TypeToken<List<IItemComponent?>?>()
