/*
 * Applies optional layout and color strings to a native ad template, and logs and records any
 * failure instead of throwing it.
 */
package dev.norletor.haki.controller.dto

import kotlin.printStackTrace
import android.graphics.Color
import androidx.annotation.Keep
import dev.norletor.haki.ads.inline.NativeTemplate
import com.google.firebase.crashlytics.FirebaseCrashlytics as ResultUtils
import app.core.JsonHolder
import timber.log.Timber

@Keep
data class InlineThemeDTO(

    var layout: String? = null,

    var layoutBorderColor: String? = null,

    var buttonColor: String? = null,

    var textColor: String? = null

) {
    fun apply(native: NativeTemplate) {
        try {
            native.layoutId = native.getValidId(layout)
            // A null color leaves the template's value untouched. Color.parseColor throws on a
            // malformed string, and that jumps to the catch. Anything set before the failure stays
            // applied.
            buttonColor?.let { native.buttonColor = Color.parseColor(it) }
            textColor?.let { native.textColor = Color.parseColor(it) }
        } catch (e: Throwable) {
            // The stack trace is printed only when the debug flag is set. Timber logging and
            // Crashlytics recording always run.
            if (JsonHolder.debugEnabled.get()) {
                e.printStackTrace(System.err)
            }
            Timber.e(e)
            ResultUtils.getInstance().recordException(e)
        }
    }
}
