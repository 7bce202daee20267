package app.base

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import source.ListSource

/** Helpers the customization tabs run their flows and colour picker through. */
object ResultUtils {
    /** Hands each value of [flow] to [block], dropping a run still busy when a newer value comes. */
    suspend fun <T> collectFlow(flow: Flow<T>, block: suspend (T) -> Unit) = flow.collectLatest(block)

    /** Lets the user pick a colour from the swatch colours; the picked colour goes to [onColor]. */
    fun launchColorPicker(owner: Fragment, onColor: (Int) -> Unit) {
        val colors = ListSource.getItems()
        AlertDialog.Builder(owner.requireContext())
            .setItems(colors.map { it.hex() }.toTypedArray()) { _, which -> onColor(colors[which].color) }
            .show()
    }
}
