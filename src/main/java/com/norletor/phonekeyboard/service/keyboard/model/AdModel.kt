/*
 * Turns a plain list into AdModel entries and mixes in data-less ad entries that all share the
 * caller's callback.
 */
package com.norletor.phonekeyboard.service.keyboard.model

import kotlin.jvm.functions.Function0 as CancelCallback

data class AdModel<T>(
    val data: T? = null,
    val adCallback: CancelCallback<*>? = null
) {
    /**
     * Derived from data alone, so a null item from the source list also reads as an ad.
     */
    val isAd = data == null

    companion object {
        val TYPE_AD = 1
        val TYPE_DATA = 2

        // Inserts an ad entry before every `number`-th item (shifted by `offset`), never before the first item.
        fun <T> List<T>.toListAdModel(
            number: Int,
            offset: Int = 0,
            adCallback: CancelCallback<*>?
        ): List<AdModel<T>> {
            val list = mutableListOf<AdModel<T>>()
            forEachIndexed { index, item ->
                if (number != 0 && (index - offset) % number == 0 && index != 0) {
                    // With number=3, offset=0 and items a to g, ads land before d and g, giving a
                    // b c AD d e f AD g.
                    list.add(AdModel(null, adCallback))
                }
                list.add(AdModel(item))
            }
            return list
        }
    }
}
