/*
 * Shows a half-transparent grey rounded box in place of an image until content arrives. Each
 * constructor runs init to apply it, and both image setters remove it after delegating to
 * ImageView.
 */
package dev.norletor.haki.ads.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.Keep
import c7.dpToPx

@Keep
class PlaceholderImageView : ImageView {
    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * The flat colour is replaced at once by a GradientDrawable of the same colour, which also
     * gives the box rounded corners from dpToPx applied to 8.
     */
    private fun init() {
        setBackgroundColor(Color.parseColor("#80AAAAAA"))
        setBackground(GradientDrawable().apply {
            setColor(Color.parseColor("#80AAAAAA"))
            cornerRadius = 8.dpToPx(this@PlaceholderImageView)
        })
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        // This clears on every call, even for a null bitmap, so the grey box does not come back
        // after an image setter has run.
        setBackgroundColor(Color.TRANSPARENT)
        setBackground(null)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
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
