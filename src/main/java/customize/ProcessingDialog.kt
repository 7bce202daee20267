package customize

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import dialog.BaseDialog

/** A spinner that the user cannot dismiss, shown while an image or colour is being processed. */
class ProcessingDialog : BaseDialog() {
    override fun createContent(inflater: LayoutInflater, container: ViewGroup?): View =
        FrameLayout(inflater.context).apply { addView(ProgressBar(inflater.context)) }
}
