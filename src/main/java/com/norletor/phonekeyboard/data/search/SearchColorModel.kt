/*
 * Wraps an optional search color with a selection flag and turns it into the drawable shown for
 * that choice. When no color is set, it shows a bundled clear icon; otherwise it shows a filled
 * oval in the color.
 */
package com.norletor.phonekeyboard.data.search

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.Keep
import androidx.core.content.res.ResourcesCompat
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.MainApplication
import kotlinx.serialization.Serializable

/**
 *  model is null == isNotColor
 */
@Serializable
@Keep
data class SearchColorModel(val model: SearchColor? = null, val isSelected: Boolean = false) :
    java.io.Serializable {

    val isNotColor: Boolean
        get() = model == null

    fun getDrawable(context: Context = MainApplication.getAppContext()): Drawable {
        if (isNotColor) {
            // The non-null assertion throws if the resource lookup returns null.
            return ResourcesCompat.getDrawable(context.resources, R.drawable.iv_clear_search_color, null)!!
        }

        val gradientDrawable = GradientDrawable()
        with(gradientDrawable) {
            mutate()
            shape = GradientDrawable.OVAL
            // The model is non-null here because the null case returned above, and color re-parses
            // colorCode on each call.
            setColor(model!!.color)
        }

        return gradientDrawable
    }
}
