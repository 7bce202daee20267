/*
 * The first time the fragment reaches RESUMED, and only if the shared resumeHandled flag is still
 * false, navigates up. If navigateUp throws, it falls back to popping the back stack, and a
 * failure there is only printed.
 */
package app.image

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlin.jvm.internal.Ref

suspend fun observeResumedNavigation(
    fragment: Fragment, resumeHandled: Ref.BooleanRef
) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // only handle the first resume
        if (resumeHandled.element) return@repeatOnLifecycle
        resumeHandled.element = true
        val navController = fragment.findNavController()
        try {
            navController.navigateUp()
        } catch (e: Exception) {
            try {
                navController.popBackStack()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
