package app.callbacks

import android.view.View
import app.databinding.ThemePreviewBinding
import app.giphy.model.PexelsModel
import app.preview.PreviewListener
import app.preview.RatingScoreEvent
import app.survey.ClickHandler
import com.norletor.phonekeyboard.data.remote.model.GiphyModel
import com.norletor.phonekeyboard.presentation.themepreview.ThemePreviewFragment
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/**
 * A merged no-argument callback whose body is picked by [kind]; [first] and [second] are the two
 * values it captures. Kind 6 runs once the keyboard is enabled and selected from the theme
 * preview (first: its ThemePreviewBinding, second: the ThemePreviewFragment): the theme shown
 * there is applied through the preview's apply choice (ClickHandler types 6 to 8).
 */
class SetupCallback(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            6 -> {
                val binding = first as ThemePreviewBinding
                val fragment = second as ThemePreviewFragment
                val model = fragment.model
                val type = when (model) {
                    is KeyboardModel -> 6
                    is GiphyModel -> 7
                    is PexelsModel -> 8
                    else -> return
                }
                ClickHandler(type, RatingScoreEvent(PreviewListener(fragment)), model).onClick(binding.applyButton as View)
            }

            else -> throw IllegalArgumentException("SetupCallback kind $kind")
        }
    }
}
