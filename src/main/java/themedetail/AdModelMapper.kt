package themedetail

import android.view.View
import app.perf.InlineListTemplate
import com.norletor.phonekeyboard.presentation.themedetail.ThemeDetailFragment
import dev.norletor.haki.controller.HakiAdManager

/**
 * Builds the native ad shown between the themes of the theme-detail screen; null while the screen
 * has no activity. [columns] is the number of list columns the ad row spans.
 */
class AdModelMapper(
    private val fragment: ThemeDetailFragment,
    private val columns: Int,
) : kotlin.jvm.functions.Function0<View?> {
    override fun invoke(): View? {
        val activity = fragment.activity ?: return null
        return HakiAdManager.placement("scPreviewTheme_INLINE_LIST", true).native()
            .getView(activity, InlineListTemplate(columns))
    }
}
