/*
 * A single show listener that runs different setup depending on the integer a, once the dialog
 * owned by b appears. Case 0 hands off to a_2.c. Cases 1 and 2 log a "scRecommend_View" event to
 * analytics and, through a coroutine on the IO dispatcher, to a log task. Case 1 then puts an
 * inline native ad in the sheet, and case 2 starts loading the sheet's content. Case 3 posts a
 * runnable to the bottom sheet view and starts a download. Any other value posts a shimmer
 * runnable to tvProgress.
 */
package com.applovin.impl.mediation.debugger.ui.dialogs

import analytics.Analytics
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import activation.ActivateKeyboardSheet
import app.preview.PreviewLogEffect as LogRecommendViewTask
import app.keyboard.async.ShimmerAnimationRunnable
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norletor.fonts.keyboard.stickers.theme.R
import dev.norletor.haki.controller.HakiAdManager as JsonHolder
import dev.norletor.haki.ads.inline.NativeTemplate
import app.talletor.detail.PackDownloadDialog
import app.talletor.detail.startDownload
import app.talletor.detail.viewModel
import nativead.NativeTemplateOptions
import recommendation.LoadSheetContentTask
import app.preview.PreviewLogEffect as LogSheetViewTask
import app.logging.RecommendedBottomSheet
import ui.ViewRunnable
import utils.StringUtils

/**
 * b is cast to a different type for each value of a, so callers must pair them: 1 needs an
 * ActivateKeyboardSheet, 2 a RecommendedBottomSheet, 3 a PackDownloadDialog, and anything outside
 * 0 to 3 a Dialog; a mismatch throws ClassCastException on show.
 */
class i(
    @JvmField val b: View.OnCreateContextMenuListener,
    @JvmField val a: Int,
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        // a selects which owner (sheet or dialog) b is
        when (a) {
            0 -> a_2.c(b as a_2, di)
            1 -> {
                val sheet = b as ActivateKeyboardSheet
                StringUtils.logEvent(Analytics.get(), "scRecommend_View")
                app.view.ViewScopes.launchInScope(kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO), LogRecommendViewTask("scRecommend_View", null, null))
                (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                val binding = sheet.binding
                sheet.bindViews()
                val activity = sheet.activity
                // The ad is built only while the sheet is attached to an activity; without one,
                // the container keeps whatever it already held.
                if (activity != null) {
                    val nativeAd = JsonHolder.placement("popActivateKeyboard_INLINE_BOTTOM", true).native()
                    val template = NativeTemplate.MD1
                    NativeTemplateOptions.apply(template, null, null, null, 254)
                    val adView = nativeAd.getView(activity, template)
                    val container: ViewGroup = binding.adContainer as FrameLayout
                    // Clearing first keeps a repeated show from stacking a second ad view in the
                    // container.
                    container.removeAllViews()
                    container.addView(adView)
                }
            }
            2 -> {
                val sheet = b as RecommendedBottomSheet
                StringUtils.logEvent(Analytics.get(), "scRecommend_View")
                val dispatcher = kotlinx.coroutines.Dispatchers.IO
                app.view.ViewScopes.launchInScope(kotlinx.coroutines.CoroutineScope(dispatcher), LogSheetViewTask("scRecommend_View", null, null))
                (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                // Runs on IO but inside the sheet's lifecycleScope, so loading is cancelled when
                // the sheet's lifecycle is destroyed.
                sheet.lifecycleScope.launch(dispatcher, block = LoadSheetContentTask(sheet, null))
            }
            3 -> {
                val dialog = b as PackDownloadDialog
                val view = (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                // findViewById returns null when the layout has no design_bottom_sheet, and then
                // the post is skipped.
                if (view != null) {
                    view.post(ViewRunnable(view, 8))
                }
                val viewModel = dialog.viewModel
                // A failure to start is printed and swallowed, so the show callback still returns
                // normally.
                try {
                    dialog.startDownload()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                val dialog = b as Dialog
                val view = dialog.findViewById<TextView>(R.id.tvProgress)
                // post queues the runnable on the view's UI thread instead of running it now.
                view.post(ShimmerAnimationRunnable(view, 1))
            }
        }
    }
}
