package app.actions

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.skydoves.balloon.OnBalloonClickListener

/** A tap on a debug balloon (kind 14): its text is copied to the clipboard. */
class ActivityAction(
    private val kind: Int,
    private val activity: Activity,
    private val text: String
) : OnBalloonClickListener {
    override fun onBalloonClick(view: View) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("haki", text))
    }
}
