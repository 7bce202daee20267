package app.events

import android.os.Bundle
import app.color.ColorFormat
import app.color.ColorNames
import app.keyboard.item.ItemComponentLocal
import app.logging2.ColorItem
import clicklisteners.ClickLogTask
import kotlin.coroutines.Continuation

/** Logs a fonts-tab font click with the font's name as "fontName". */
class FontItemEvent(event: String, error: Throwable?, completion: Continuation<*>?, private val font: ItemComponentLocal) :
    ClickLogTask(event, error, completion) {
    override fun params(): Bundle = Bundle().apply { putString("fontName", font.item.name) }
}

/** Logs a fonts-tab picked colour with the colour's name as "colorName". */
class FontColorEvent(event: String, error: Throwable?, completion: Continuation<*>?, private val color: Int) :
    ClickLogTask(event, error, completion) {
    override fun params(): Bundle = Bundle().apply { putString("colorName", ColorNames.name(color, ColorFormat.DEFAULT)) }
}

/** Logs a fonts-tab swatch click with the swatch colour's name as "colorName". */
class FontColorItemEvent(event: String, error: Throwable?, completion: Continuation<*>?, private val item: ColorItem) :
    ClickLogTask(event, error, completion) {
    override fun params(): Bundle = Bundle().apply { putString("colorName", ColorNames.name(item.color, ColorFormat.DEFAULT)) }
}
