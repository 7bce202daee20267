/*
 * Decorates a result callback for Giphy media lists. Before forwarding, it stamps each media
 * item's userDictionary with string tags: the response id, "true" markers for the enabled emoji
 * and text flags, and the item's absolute position. It then hands the same response and error to
 * the wrapped callback.
 */
package app.giphy

import callback.ResultCallback
import com.giphy.sdk.core.network.response.ListMediaResponse

class MediaResponseCallback(
    val next: ResultCallback,
    val emojiEnabled: Boolean,
    val textEnabled: Boolean,
    val favoritesEnabled: Boolean
) : ResultCallback {
    override fun onResult(result: Any?, error: Throwable?) {
        // A non-null result of any other type throws ClassCastException here.
        val listMediaResponse = result as ListMediaResponse?
        if (listMediaResponse?.data != null && listMediaResponse.meta != null) {
            // Tag each media with the response id, its flags and its absolute position
            for ((index, media) in listMediaResponse.data.withIndex()) {
                val responseId = listMediaResponse.meta.responseId
                // The dictionary is created lazily, so the puts below never see null.
                if (media.userDictionary == null) {
                    media.userDictionary = HashMap()
                }
                // "rk" is written only when meta carries a responseId.
                if (responseId != null) {
                    media.userDictionary?.put("rk", responseId)
                }
                if (emojiEnabled) {
                    if (media.userDictionary == null) {
                        media.userDictionary = HashMap()
                    }
                    // Only enabled flags are written, as the string "true"; disabled flags add no
                    // key.
                    media.userDictionary?.put("iek", true.toString())
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(media, "emoji")
                }
                if (textEnabled) {
                    if (media.userDictionary == null) {
                        media.userDictionary = HashMap()
                    }
                    media.userDictionary?.put("itk", true.toString())
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(media, "text")
                }
                if (favoritesEnabled) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(media, "favorites")
                }
                // With pagination offset 25 and index 3, "pk" becomes "28"; without pagination the
                // offset is 0 and "pk" equals the index.
                val offset = listMediaResponse.pagination?.offset ?: 0
                if (media.userDictionary == null) {
                    media.userDictionary = HashMap()
                }
                media.userDictionary?.put("pk", (offset + index).toString())
            }
        }
        // This runs on every call, even when data or meta is null and nothing was tagged.
        next.onResult(listMediaResponse, error)
    }
}
