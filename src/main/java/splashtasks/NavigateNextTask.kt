package splashtasks

import com.norletor.phonekeyboard.presentation.splash.SplashFragment
import com.norletor.phonekeyboard.presentation.splash.navigateToFirstScreen
import kotlinx.coroutines.CoroutineScope

/**
 * Leaves the splash for the first screen once the app-open ad is done (or none was shown);
 * nothing happens when the fragment has lost its activity. The last argument is the unused
 * continuation slot of the compiled coroutine.
 */
class NavigateNextTask(
    private val fragment: SplashFragment,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = fragment.activity ?: return
        navigateToFirstScreen(activity, fragment)
    }
}
