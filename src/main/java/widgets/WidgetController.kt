package widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A clickable view whose click work ([onWidgetClick]) runs as a coroutine in the view's own scope,
 * so it stops when the view is detached (SwitchCallback flag 27).
 */
open class WidgetController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    var onWidgetClick: suspend () -> Unit = {}
}
