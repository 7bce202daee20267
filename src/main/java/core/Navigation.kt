package core

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import app.image.NavigationErrors

/**
 * Goes to [destinationId] with [bundle] and [navOptions], through the app's safe navigation
 * (errors are handled there).
 */
fun Fragment.navigate(destinationId: Int, bundle: Bundle? = null, navOptions: NavOptions.Builder? = null) =
    NavigationErrors.navigate(this, destinationId, bundle, navOptions)
