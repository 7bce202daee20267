package app.draritor

import android.os.Bundle
import app.logging2.ColorItem
import clicklisteners.ClickLogTask

/** Logs a draw-text colour pick (a colour number from the picker) with the colour's hex. */
@OptIn(ExperimentalStdlibApi::class)
fun trackColorEvent(event: String, error: Throwable?, params: Bundle?, color: Int) {
    logColorEvent(event, error, params, color.toHexString())
}

/** Logs a draw-text colour pick (a swatch) with the swatch's hex. */
@OptIn(ExperimentalStdlibApi::class)
fun trackColorItemEvent(event: String, error: Throwable?, params: Bundle?, item: ColorItem) {
    logColorEvent(event, error, params, item.color.toHexString())
}

private fun logColorEvent(event: String, error: Throwable?, params: Bundle?, colorName: String) {
    object : ClickLogTask(event, error, null) {
        override fun params(): Bundle = Bundle(params ?: Bundle()).apply { putString("colorName", colorName) }
    }.log()
}
