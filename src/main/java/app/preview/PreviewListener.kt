package app.preview

import com.norletor.phonekeyboard.presentation.themepreview.ThemePreviewFragment

/** The preview screen that hears the apply choice. */
class PreviewListener(@JvmField val fragment: ThemePreviewFragment)
