package app.popup

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/**
 * A small dialog with action buttons (ClickHandler types 9 and 10); [options] say whether a click
 * outside its content or on an action dismisses it.
 */
class PopupDialog(context: Context, @JvmField val options: Options) : AppCompatDialog(context) {

    class Options(
        @JvmField val dismissOnOutsideClick: Boolean = true,
        @JvmField val dismissOnActionClick: Boolean = true
    )

    companion object {
        const val DEFAULT_STATE = 0
    }
}
