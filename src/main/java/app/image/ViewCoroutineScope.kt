package app.image

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * The scope of one view (see View.viewScope): runs on the main thread, one failing child does not
 * cancel the others, and everything is cancelled when the view is detached from its window.
 */
class ViewCoroutineScope : CoroutineScope, View.OnAttachStateChangeListener {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    override fun onViewAttachedToWindow(view: View) {
    }

    override fun onViewDetachedFromWindow(view: View) {
        view.removeOnAttachStateChangeListener(this)
        view.setTag(com.norletor.fonts.keyboard.stickers.theme.R.string.view_coroutine_scope, null)
        cancel()
    }
}
