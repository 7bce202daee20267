/*
 * Builds AdModel2 lists in which each ad entry carries its own MutableStateFlow slot for a View
 * instead of a callback. Each builder adds the ad entry first, then invokes the callback once and
 * stores the result in that slot when it is non-null. A non-null result that is not a View throws
 * ClassCastException.
 */
package com.norletor.phonekeyboard.service.keyboard.model

import android.view.View
import kotlinx.coroutines.flow.MutableStateFlow as AdViewSlot
import kotlinx.coroutines.flow.MutableStateFlow as KeyboardIMEKeyFactory
import kotlin.jvm.functions.Function0 as CancelCallback

data class AdModel2<T>(
    val data: T? = null,
    val adCallback: AdViewSlot<View?>? = null
) {
    /**
     * True whenever data is null, including a null item from the source list.
     */
    val isAd = data == null

    companion object {
        val TYPE_AD = 1
        val TYPE_DATA = 2

        // Inserts an ad entry before every `number`-th item (shifted by `offset`), never before the first item.
        fun <T> List<T>.toListAdModel2(
            number: Int,
            offset: Int = 0,
            adCallback: CancelCallback<*>?
        ): List<AdModel2<T>> {
            val list = mutableListOf<AdModel2<T>>()
            forEachIndexed { index, item ->
                if (number != 0 && (index - offset) % number == 0 && index != 0) {
                    // A new slot starting at null for each ad, so no two ad entries share a slot.
                    val immHolder = KeyboardIMEKeyFactory<View?>(null)
                    list.add(AdModel2(null, immHolder))
                    (adCallback?.invoke() as View?)?.let { immHolder.value = it }
                }
                list.add(AdModel2(item))
            }
            return list
        }

        // Inserts an ad entry after every `number`-th item (shifted by `offset`).
        fun <T> List<T>.toListAdModel2Alt(
            number: Int,
            offset: Int = 0,
            adCallback: CancelCallback<*>?
        ): List<AdModel2<T>> {
            val list = mutableListOf<AdModel2<T>>()
            forEachIndexed { index, item ->
                list.add(AdModel2(item))
                // Counts the items already added: with number=3, offset=0 and six items, ads
                // follow c and f, giving a b c AD d e f AD, a trailing ad that toListAdModel2
                // never adds.
                if (number != 0 && (index + 1 - offset) % number == 0) {
                    val immHolder = KeyboardIMEKeyFactory<View?>(null)
                    list.add(AdModel2(null, immHolder))
                    (adCallback?.invoke() as View?)?.let { immHolder.value = it }
                }
            }
            return list
        }

        /**
         * Uses the same placement and slot filling as toListAdModel2; with number=0 it just wraps
         * each item.
         */
        fun <T> List<T>.toListAdModel2Wrap(
            number: Int,
            offset: Int = 0,
            adCallback: CancelCallback<*>?
        ): List<AdModel2<T>> {
            val list = mutableListOf<AdModel2<T>>()
            forEachIndexed { index, item ->
                if (number != 0 && (index - offset) % number == 0 && index != 0) {
                    val immHolder = KeyboardIMEKeyFactory<View?>(null)
                    list.add(AdModel2(null, immHolder))
                    (adCallback?.invoke() as View?)?.let { immHolder.value = it }
                }
                list.add(AdModel2(item))
            }
            return list
        }
    }
}
