package app.image

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import kotlin.jvm.internal.Ref

/**
 * Pops the fragment's back stack once, right away and not tied to the lifecycle, unless the shared
 * resumeHandled flag is already set.
 */
suspend fun popBackStackCoroutine(
    fragment: Fragment, resumeHandled: Ref.BooleanRef
) {
    // only handle the first call
    if (resumeHandled.element) return

    resumeHandled.element = true
    val navController = fragment.findNavController()

   navController.popBackStack()
}
