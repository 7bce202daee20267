/*
 * A TextView that keeps the grey rounded placeholder until text is set and then drops it. init
 * runs from each constructor.
 */
package dev.norletor.haki.ads.helper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.Keep
import c7.dpToPx

@Keep
class PlaceholderTextView : TextView {
    constructor(context: Context) : super(context) {
        init()
    }

    private fun init() {
        setBackgroundColor(Color.parseColor("#80AAAAAA"))
        setBackground(GradientDrawable().apply {
            setColor(Color.parseColor("#80AAAAAA"))
            cornerRadius = 8.dpToPx(this@PlaceholderTextView)
        })
    }

    /**
     * TextView routes its shorter setText overloads into this two-argument one, so overriding it
     * catches them too. The placeholder is cleared even for null or empty text.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        setBackgroundColor(Color.TRANSPARENT)
        setBackground(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }
}
