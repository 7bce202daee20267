/*
 * Waits on the fragment's lifecycle and, the first time it reaches RESUMED, navigates to
 * destinationId with fixed slide animations. The caller's resumeHandled flag records that this
 * first resume has been used. Navigation happens only when the NavController's current destination
 * class is this fragment's class. After navigating, the block suspends until the lifecycle drops
 * below RESUMED.
 */
package app.image

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import com.norletor.fonts.keyboard.stickers.theme.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.awaitCancellation

/**
 * resumeHandled belongs to the caller and must start false; once it is true, this call and any
 * other call sharing the same ref do nothing on later resumes.
 */
suspend fun navigateOnResumed(
    fragment: Fragment,
    destinationId: Int,
    args: Bundle? = null,
    navOptions: NavOptions.Builder? = null,
    resumeHandled: Ref.BooleanRef
) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // only handle the first resume
        if (resumeHandled.element) return@repeatOnLifecycle
        // The flag is set before the destination check, so a resume at a different destination
        // uses up the attempt; later resumes do not retry.
        resumeHandled.element = true
        val navController = fragment.findNavController()
        // ensure we're currently at the destination
        val currentDestination =
            (navController.currentDestination as? FragmentNavigator.Destination)?.className
                ?: (navController.currentDestination as? DialogFragmentNavigator.Destination)?.className
        // Matches only a fragment or dialog destination whose class name equals this fragment's
        // runtime class; otherwise no branch runs and nothing navigates.
        when (fragment::class.java.name) {
            currentDestination -> {

                // The four animations always replace any animations already set on a
                // caller-supplied builder.
                val options = (navOptions ?: NavOptions.Builder())
                    .setEnterAnim(R.anim.enter_from_left)
                    .setExitAnim(R.anim.exit_to_right)
                    .setPopEnterAnim(R.anim.slide_in_left)
                    .setPopExitAnim(R.anim.slide_out_right)
                    .build()
                navController.navigate(destinationId, args, options)
                // suspend until this block is cancelled
                awaitCancellation()
            }
        }
    }
}
