package app.melvevo

import android.view.View
import app.perf.InlineListTemplate
import com.norletor.phonekeyboard.presentation.melvevo.MelveVoFragment
import dev.norletor.haki.controller.HakiAdManager

/**
 * Builds the native ad shown between the recommended stickers of the result screen; null while
 * the screen has no activity. [columns] is the number of list columns the ad row spans.
 */
class AdClickListener(
    private val fragment: MelveVoFragment,
    private val columns: Int,
) : kotlin.jvm.functions.Function0<View?> {
    override fun invoke(): View? {
        val activity = fragment.activity ?: return null
        return HakiAdManager.placement("scResult_Sticker_INLINE_LIST", true).native()
            .getView(activity, InlineListTemplate(columns))
    }
}
