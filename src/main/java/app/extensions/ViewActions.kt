package app.extensions

import android.view.View

/** Runs [action] on the view's thread, after what is already queued there. */
fun View.runOnView(action: () -> Unit) {
    post { action() }
}
