package c7

import android.content.res.Resources
import android.util.TypedValue
import android.view.View

/** This many dp in pixels on the screen of [view]. */
fun Int.dpToPx(view: View): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), view.resources.displayMetrics)

/** This many dp in whole pixels on the device's screen. */
fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
