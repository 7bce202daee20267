package talletor

import android.view.View
import android.view.ViewGroup
import bindings.AdItemBinding
import kotlinx.coroutines.CoroutineScope

/**
 * Shows each ad view its slot emits in [host]'s frame, taking it out of any earlier parent; a null
 * view leaves the frame empty. [scope] is the scope of the list row, when there is one.
 */
class AdCallbackBlock(
    private val host: AdItemBinding,
    private val scope: CoroutineScope?
) : suspend (View?) -> Unit {
    override suspend fun invoke(view: View?) {
        host.root.removeAllViews()
        if (view != null) {
            (view.parent as? ViewGroup)?.removeView(view)
            host.root.addView(view)
        }
    }
}
