package com.norletor.phonekeyboard.presentation.exitapp

import kotlinx.coroutines.delay

/** How long the exit screen stays up before the app closes. */
private const val EXIT_SCREEN_MILLIS = 1_500L

/**
 * Shows the exit screen for a moment, then closes every activity of the app's task.
 */
suspend fun ExitAppFragment.exitAppCoroutine() {
    delay(EXIT_SCREEN_MILLIS)
    activity?.finishAffinity()
}
