package util

import android.content.res.TypedArray
import android.util.TypedValue

/** Reading the key layout XML's attributes (R.styleable.Keyboard). */
object AttrUtils {
    /**
     * The attribute at [index] in pixels: a dimension as given, a fraction (e.g. 10%p) as that
     * share of [base]; [defValue] when it is absent or of another type.
     */
    @JvmStatic
    fun getDimensionOrFraction(a: TypedArray, index: Int, base: Int, defValue: Int): Int {
        val value = a.peekValue(index) ?: return defValue
        return when (value.type) {
            TypedValue.TYPE_DIMENSION -> a.getDimensionPixelOffset(index, defValue)
            TypedValue.TYPE_FRACTION -> Math.round(a.getFraction(index, base, base, defValue.toFloat()))
            else -> defValue
        }
    }

    /** Whether the row is the digits row (isNumberRow), hidden when the number-row preference is off. */
    @JvmStatic
    fun isNumberRow(a: TypedArray): Boolean = a.getBoolean(1, false)
}
