package app.util

import android.app.Activity

/** True while the activity is neither finishing nor destroyed, so a window can still be shown on it. */
fun Activity.isAlive(): Boolean = !isFinishing && !isDestroyed
