package app.popup

import android.view.View

/** One action button of a [PopupDialog]; [onClick] runs before the dialog decides whether to dismiss. */
class PopupAction(@JvmField val onClick: (View) -> Unit)
