package ads.result

import android.content.Context
import android.view.View

/** A load that ended with an ad ready to show: [createView] builds the view that shows it. */
interface LoadedAdResult : AdResult, adcore.ViewAdSource {
    override fun createView(context: Context): View
}
