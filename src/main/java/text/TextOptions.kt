package text

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import results.ActivityResult

/** Options of a job run for an activity: the [defaultHandler] that runs when no block is given. */
class TextOptions(val defaultHandler: suspend CoroutineScope.(Activity) -> ActivityResult)
