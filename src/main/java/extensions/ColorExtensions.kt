package extensions

import android.graphics.Color

/** Parses a colour code such as "#RRGGBB" or "#AARRGGBB" into a colour int. */
fun String.toColor(): Int = Color.parseColor(this)
