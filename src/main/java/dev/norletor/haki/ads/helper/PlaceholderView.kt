/*
 * A plain open View that only shows the half-transparent grey rounded placeholder. Unlike the
 * other helper views it has no hook that removes it, so the grey stays until the caller changes
 * the background.
 */
package dev.norletor.haki.ads.helper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import c7.dpToPx

@Keep
open class PlaceholderView : View {
    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Uses the same colour and radius as the sibling placeholder views.
     */
    private fun init() {
        setBackgroundColor(Color.parseColor("#80AAAAAA"))
        setBackground(GradientDrawable().apply {
            setColor(Color.parseColor("#80AAAAAA"))
            cornerRadius = 8.dpToPx(this@PlaceholderView)
        })
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }
}
