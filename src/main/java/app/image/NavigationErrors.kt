package app.image

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import timber.log.Timber

/**
 * Navigation and dialogs that never crash the app: a call that fails (no navigation host, an
 * unknown destination, a fragment already gone, a saved state) is logged and dropped.
 */
object NavigationErrors {
    @JvmStatic
    fun showDialog(dialog: DialogFragment, manager: FragmentManager, tag: String?) {
        try {
            dialog.show(manager, tag)
        } catch (e: IllegalStateException) {
            Timber.e(e, "Can't show dialog %s", tag)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun navigate(
        fragment: Fragment,
        fragmentId: Int,
        bundle: Bundle? = null,
        navOptionsBuilder: NavOptions.Builder? = null,
    ) {
        navigateSafely(fragment, fragmentId, bundle, navOptionsBuilder?.build())
    }

    /**
     * [navigate] in the form that passes Kotlin's default mask: a set bit 2 or 4 leaves [bundle] or
     * [navOptionsBuilder] at its default (null).
     */
    @JvmStatic
    fun navigate(fragment: Fragment, fragmentId: Int, bundle: Bundle?, navOptionsBuilder: NavOptions.Builder?, mask: Int) {
        navigate(fragment, fragmentId, if (mask and 2 != 0) null else bundle, if (mask and 4 != 0) null else navOptionsBuilder)
    }

    @JvmStatic
    fun navigateWithOptions(fragment: Fragment, action: Int, args: Bundle?, builder: NavOptions.Builder) {
        navigateSafely(fragment, action, args, builder.build())
    }

    @JvmStatic
    @JvmOverloads
    fun navigateSafely(fragment: Fragment, fragmentId: Int, bundle: Bundle? = null, navOptions: NavOptions? = null) {
        try {
            fragment.findNavController().navigate(fragmentId, bundle, navOptions)
        } catch (e: Exception) {
            Timber.e(e, "Can't navigate to %s", fragment.context?.resources?.getResourceEntryName(fragmentId) ?: fragmentId)
            handle(fragment)
        }
    }

    @JvmStatic
    fun navigateBack(fragment: Fragment) {
        try {
            fragment.findNavController().popBackStack()
        } catch (e: Exception) {
            handle(fragment)
        }
    }

    @JvmStatic
    fun navigateUpSafely(fragment: Fragment) {
        try {
            fragment.findNavController().navigateUp()
        } catch (e: Exception) {
            handle(fragment)
        }
    }

    /** Records a navigation that failed on [fragment]'s screen. */
    @JvmStatic
    fun handle(fragment: Fragment) {
        Timber.w("Navigation failed on %s", fragment.javaClass.simpleName)
    }

    /** Tells the user that the screen could not be opened. */
    @JvmStatic
    fun showError(fragment: Fragment) {
        handle(fragment)
        fragment.context?.let { Toast.makeText(it, "Can't open this screen", Toast.LENGTH_SHORT).show() }
    }
}
