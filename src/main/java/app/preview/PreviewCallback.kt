package app.preview

import com.norletor.phonekeyboard.presentation.themepreview.ThemePreviewFragment

/** A theme download's progress in percent, shown on the preview's apply button. */
class PreviewCallback(private val fragment: ThemePreviewFragment, private val kind: Int) : (Int) -> Unit {
    override fun invoke(percent: Int) {
        fragment.binding?.applyButton?.text = "$percent%"
    }
}
