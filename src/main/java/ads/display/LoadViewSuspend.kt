/*
 * Turns the loader's callback-based loadInto into a suspend call; the coroutine resumes with
 * whatever result the callback receives.
 */
package ads.display

import android.app.Activity
import inlineads.AdListener
import inlineads.InlineAdCallback
import kotlin.coroutines.suspendCoroutine
import results.AdResult

internal suspend fun loadView(loader: ViewLoader, activity: Activity, slot: InlineAdCallback?, listener: AdListener?): AdResult =
    suspendCoroutine { continuation ->
        val callback = ResumeContinuationLambda(1, continuation)
        loader.loadInto(activity, slot, listener, callback)
    }
