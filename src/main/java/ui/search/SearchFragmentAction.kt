/*
 * Runs small UI actions for the search fragment, picked by kind. invoke sends every kind except 1
 * to runAction and returns Unit. runAction shows a navigation error for 0 and scrolls the results
 * list to the top for 2. For 3, 4 and any other value it hides the main activity's dialog, and for
 * 4 it first shows a download-failure toast.
 */
package ui.search

import android.view.View
import app.AppContext
import com.norletor.phonekeyboard.presentation.MainActivity
import com.norletor.phonekeyboard.presentation.search.SearchFragment
import app.image.NavigationErrors

// kind 1 creates a plain view; every other kind runs an action and yields Unit
class SearchFragmentAction(private val fragment: SearchFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                runAction();
            }
            1 -> {
                // Creates a new View on each call; requireContext throws if the fragment is
                // detached.
                return View(fragment.requireContext());
            }
            2 -> {
                runAction();
            }
            3 -> {
                runAction();
            }
            4 -> {
                runAction();
            }
            else -> {
                runAction();
            }
        }
        return Unit;
    }

    private fun runAction() {
        when (kind) {
            0 -> {
                NavigationErrors.showError(fragment);
            }
            2 -> {
                fragment.binding?.rvSearch?.scrollToPosition(0);
            }
            3, 4 -> {
                if (kind == 4) {
                    AppContext.showToast("Download failed");
                }
                (fragment.getActivity() as? MainActivity)?.setDialogVisible(false, false);
            }
            else -> {
                (fragment.getActivity() as? MainActivity)?.setDialogVisible(false, false);
            }
        }
    }
}
