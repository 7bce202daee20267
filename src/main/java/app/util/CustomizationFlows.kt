package app.util

import androidx.fragment.app.Fragment
import app.image.parseColorSafe
import kotlinx.coroutines.flow.Flow

/** Parses a colour such as "#FF0000"; an unreadable one gives the safe default. */
fun parseColor(hex: String): Int = hex.parseColorSafe()

/** Hands each value of [flow] to [action] while the fragment's view lives. */
fun <T : Any> Fragment.collectStateFlow(flow: Flow<T>, action: (T) -> Unit) {
    app.image.collectStateFlow(this, flow) { action(it) }
}
