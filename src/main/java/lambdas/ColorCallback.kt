package lambdas

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import ads.inline.actions.RatingDialog
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback

/**
 * Lottie colour-filter callback that tints every frame with the rating dialog's content colour.
 * [kind] is the id of its use (12: the rating dialog's pointing animation).
 */
class ColorCallback(private val dialog: RatingDialog, private val kind: Int) : SimpleLottieValueCallback<ColorFilter> {
    override fun getValue(frameInfo: LottieFrameInfo<ColorFilter>): ColorFilter =
        PorterDuffColorFilter(dialog.style.contentColor, PorterDuff.Mode.SRC_ATOP)
}
