package ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Posted on a bottom sheet's design_bottom_sheet view once the sheet shows: opens the sheet fully
 * and stops it from resting half open. [kind] names the sheet that posted it.
 */
class ViewRunnable(private val view: View, val kind: Int) : Runnable {
    override fun run() {
        val behavior = BottomSheetBehavior.from(view)
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
