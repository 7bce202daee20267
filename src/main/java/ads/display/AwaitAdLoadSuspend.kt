/*
 * Suspends until the manager's load callback delivers a result, timing the load from just before
 * it starts.
 */
package ads.display

import android.app.Activity
import kotlin.coroutines.suspendCoroutine
import results.AdResult

internal suspend fun awaitAdLoad(adManager: AdManager, activity: Activity): AdResult =
    suspendCoroutine { continuation ->
        val t0 = System.nanoTime()
        adManager.load(activity, TimedLoadCallbackLambda(0, t0, ResumeContinuationLambda(0, continuation), adManager))
    }
