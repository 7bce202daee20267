package views

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Adds every TextView in this view's tree (this view included) to [out], in layout order. */
fun View.collectChildViews(out: MutableList<TextView>) {
    if (this is TextView) out.add(this)
    if (this is ViewGroup) {
        for (i in 0 until childCount) getChildAt(i).collectChildViews(out)
    }
}
