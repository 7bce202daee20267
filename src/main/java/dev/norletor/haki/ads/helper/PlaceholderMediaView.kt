/*
 * Wraps the ads SDK's MediaView in the same grey rounded placeholder as the other helper views,
 * shown until media arrives. Constructors call init to paint it. Any child insertion or media
 * assignment then removes it by clearing both the colour and the drawable.
 */
package dev.norletor.haki.ads.helper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import c7.dpToPx
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.MediaView

@Keep
class PlaceholderMediaView : MediaView {

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Applies the half-transparent grey with a corner radius derived from 8. It runs last in each
     * constructor, after the MediaView super constructor.
     */
    private fun init() {
        setBackgroundColor(Color.parseColor("#80AAAAAA"))
        setBackground(GradientDrawable().apply {
            setColor(Color.parseColor("#80AAAAAA"))
            cornerRadius = 8.dpToPx(this@PlaceholderMediaView)
        })
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Each of the five addView overloads clears the background after the child is attached.
     * Whichever overload inserts content, the placeholder disappears.
     */
    override fun addView(child: View?) {
        super.addView(child)
        setBackgroundColor(Color.TRANSPARENT)
        setBackground(null)
    }

    override fun addView(child: View?, index: Int) {
        super.addView(child, index)
        setBackgroundColor(Color.TRANSPARENT)
        setBackground(null)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        setBackgroundColor(Color.TRANSPARENT)
        setBackground(null)
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)
        setBackgroundColor(Color.TRANSPARENT)
        setBackground(null)
    }

    override fun addView(child: View?, width: Int, height: Int) {
        super.addView(child, width, height)
        setBackgroundColor(Color.TRANSPARENT)
        setBackground(null)
    }

    /**
     * The placeholder is cleared here even when mediaContent is null.
     */
    override fun setMediaContent(mediaContent: MediaContent?) {
        super.setMediaContent(mediaContent)
        setBackgroundColor(Color.TRANSPARENT)
        setBackground(null)
    }
}
