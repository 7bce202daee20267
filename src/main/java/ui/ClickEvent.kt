package ui

import android.view.View

/** A click on [view], as the screens' click actions receive it. */
class ClickEvent(val view: View?)
