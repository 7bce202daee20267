package com.norletor.phonekeyboard.presentation.rating

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import ads.inline.actions.RatingAnimationRunnable
import com.norletor.fonts.keyboard.stickers.theme.R

/**
 * A row of five selectable stars. A tap on star n makes the rating n and selects stars 1..n, then
 * calls [onRatingChanged] with (old rating, new rating, true). When the bar is attached it
 * plays a short hint on the fifth star (between the start and complete animate hooks); the hint
 * steps are RatingAnimationRunnable's.
 */
class HakiRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The star views by their number, 1 to 5. */
    @JvmField
    val stars = LinkedHashMap<Int, AppCompatImageView>()

    var rating: Int = 0

    /** The star image (a selector: selected stars show filled). */
    @DrawableRes
    private var starDrawable: Int = R.drawable.ic_star_selectable

    /** Hears every rating change: (old rating, new rating, whether the user made it). */
    var onRatingChanged: (Int, Int, Boolean) -> Unit = { _, _, _ -> }

    private var startAnimate: () -> Unit = {}

    private var completeAnimate: () -> Unit = {}

    fun setStarDrawable(@DrawableRes drawable: Int) {
        starDrawable = drawable
        for (star in stars.values) {
            star.setImageResource(drawable)
        }
    }

    fun setOnStarChangeListener(listener: (Int, Int, Boolean) -> Unit) {
        onRatingChanged = listener
    }

    fun setOnStartAnimate(listener: () -> Unit) {
        startAnimate = listener
    }

    fun setOnCompleteAnimate(listener: () -> Unit) {
        completeAnimate = listener
    }

    fun getOnCompleteAnimate(): () -> Unit = completeAnimate

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val size = (40 * resources.displayMetrics.density).toInt()
        for (number in 1..STAR_COUNT) {
            val star = AppCompatImageView(context)
            star.setImageResource(starDrawable)
            star.setOnClickListener { selectRating(number) }
            addView(star, LayoutParams(size, size))
            stars[number] = star
        }
    }

    /** Makes [number] the rating, as a tap on that star does. */
    fun selectRating(number: Int) {
        val old = rating
        rating = number
        for ((position, star) in stars) {
            star.isSelected = position <= number
        }
        onRatingChanged.invoke(old, number, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimate.invoke()
        // All stars light up and the fifth grows; the runnable chain turns it, shrinks it back,
        // ends the hint and leaves it pulsing.
        for (star in stars.values) {
            star.isSelected = true
        }
        stars[STAR_COUNT]?.animate()?.scaleX(1.3f)?.scaleY(1.3f)?.setDuration(300L)?.start()
        handler?.postDelayed(RatingAnimationRunnable(this, 0), 300L)
    }

    companion object {
        const val STAR_COUNT = 5
    }
}
