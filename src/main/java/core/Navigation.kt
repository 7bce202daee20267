package core

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.image.NavigationErrors

/** Goes to [destinationId] with [bundle], through the app's safe navigation (errors are handled there). */
fun Fragment.navigate(destinationId: Int, bundle: Bundle? = null) = NavigationErrors.navigate(this, destinationId, bundle)
