package themedetail

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.lambda.MultiLambda
import com.norletor.phonekeyboard.presentation.themedetail.ThemeDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The detail screen's apply button: [kind] 2 applies a theme whose files are here (after the
 * interstitial), kind 3 downloads the theme first and then does the same.
 */
class ThemeDetailClickListener(private val fragment: ThemeDetailFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val model = fragment.viewModel.currentKeyboard.value ?: return
        when (kind) {
            2 -> MultiLambda(5, fragment, model).invoke()
            3 -> fragment.activityViewModel.refreshKeyboard(
                model,
                true,
                {},
                null,
                {
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        fragment.viewModel.updateActionState()
                        MultiLambda(5, fragment, model).invoke()
                    }
                }
            )
        }
    }
}
