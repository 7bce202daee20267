package util

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Hands each value of [flow] to [action] while [fragment]'s view is started. */
fun <T> collectFlow(fragment: Fragment, flow: Flow<T>, action: (T) -> Unit) {
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { action(it) }
        }
    }
}

/** The back button runs [action] instead of the default while [fragment]'s view exists. */
fun handleBackPress(fragment: Fragment, action: () -> Unit) {
    fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner) { action() }
}
