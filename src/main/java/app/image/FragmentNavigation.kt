package app.image

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavOptions
import dev.norletor.haki.ads.inline.NativeTemplate

/** Goes back one screen; a failure is only logged (see [NavigationErrors.navigateBack]). */
fun Fragment.popBackStack() = NavigationErrors.navigateBack(this)

/** Goes to [destinationId] with [bundle] and [navOptions]; a failure is only logged. */
fun Fragment.navigateTo(destinationId: Int, bundle: Bundle? = null, navOptions: NavOptions.Builder? = null) =
    NavigationErrors.navigate(this, destinationId, bundle, navOptions)

/** Shows this dialog in [manager] under [tag]; a saved state only logs the failure. */
fun DialogFragment.showDialog(manager: FragmentManager, tag: String?) =
    NavigationErrors.showDialog(this, manager, tag)

/** An independent copy of this preset, so styling it leaves the shared preset as it is. */
fun NativeTemplate.applyTemplate(): NativeTemplate = copy()
