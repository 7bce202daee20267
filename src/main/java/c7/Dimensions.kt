package c7

import android.util.TypedValue
import android.view.View

/** This many dp in pixels on the screen of [view]. */
fun Int.dpToPx(view: View): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), view.resources.displayMetrics)
