package dev.norletor.haki.controller.dto

import ae.StringUtils
import android.graphics.Color
import androidx.annotation.Keep
import dev.norletor.haki.ads.inline.NativeTemplate
import ja.ResultUtils
import sd.JsonHolder
import timber.log.Timber

@Keep
data class InlineThemeDTO(

    var layout: String? = null,

    var layoutBorderColor: String? = null,

    var buttonColor: String? = null,

    var textColor: String? = null

) {
    fun apply(native: NativeTemplate) {
        // Any failure, such as an unparsable colour string, is logged and reported rather than
        // thrown; values set before it stay applied.
        try {
            native.layoutId = native.getValidId(layout)
            // A null colour leaves the template's current colour unchanged.
            buttonColor?.let { native.buttonColor = Color.parseColor(it) }
            textColor?.let { native.textColor = Color.parseColor(it) }
        } catch (e: Throwable) {
            if (JsonHolder.enabled.get()) {
                StringUtils.print(e, JsonHolder.output(), 0)
            }
            Timber.e(e)
            ResultUtils.report(e)
        }
    }
}
