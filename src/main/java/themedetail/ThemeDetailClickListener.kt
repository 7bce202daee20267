package themedetail

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.norletor.phonekeyboard.presentation.themedetail.ThemeDetailFragment
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The detail screen's apply button: [kind] 2 applies a theme whose files are here, kind 3
 * downloads the theme first and then does the same. Applying closes the screen's dialog and makes
 * the theme the keyboard in use (ThemeDetailViewModel.applyKeyboard).
 */
class ThemeDetailClickListener(private val fragment: ThemeDetailFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val model = fragment.viewModel.currentKeyboard.value ?: return
        when (kind) {
            2 -> apply(model)
            3 -> fragment.activityViewModel.refreshKeyboard(
                model,
                true,
                {},
                null,
                {
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        fragment.viewModel.updateActionState()
                        apply(model)
                    }
                }
            )
        }
    }

    private fun apply(model: KeyboardModel) {
        fragment.dialog?.dismissAllowingStateLoss()
        fragment.viewModel.applyKeyboard(model)
    }
}
