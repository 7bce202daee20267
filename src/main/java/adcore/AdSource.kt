package adcore

import android.content.Context
import android.view.View

/** What an ad load or show gave, as the ad policy code names it; every ads.result.AdResult is one. */
interface AdSource

/** A source whose ad shows in a view: [createView] builds it. Every LoadedAdResult is one. */
interface ViewAdSource : AdSource {
    fun createView(context: Context): View
}
