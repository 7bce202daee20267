package ae

import android.app.Activity
import android.view.View
import ads.inline.AdTemplate

/** Builds the view an inline ad is shown in, from the layout its [AdTemplate] names. */
fun interface AdInflater {
    fun inflate(activity: Activity, template: AdTemplate): View
}
