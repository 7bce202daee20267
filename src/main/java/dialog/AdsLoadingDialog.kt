package dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.norletor.fonts.keyboard.stickers.theme.R

/** Shown while an ad loads: a spinner and "Loading ad…"; [isInteractive] lets the user close it. */
class AdsLoadingDialog(isInteractive: Boolean = false) : BaseDialog(isInteractive) {
    override fun createContent(inflater: LayoutInflater, container: ViewGroup?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ProgressBar(inflater.context))
            addView(TextView(inflater.context).apply { setText(R.string.ads_loading) })
        }
}
