package survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.survey.SurveyAdapter
import clicklisteners.ActionClickListener

/**
 * The survey: its options in a list ([SurveyAdapter]) and a Send button, which logs the options
 * chosen and closes the dialog (ActionClickListener's survey branch).
 */
class SurveyDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val adapter = SurveyAdapter()
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        val send = Button(context).apply {
            text = context.getString(android.R.string.ok)
            setOnClickListener(ActionClickListener(SEND_ACTION, this@SurveyDialog, adapter))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(send, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    companion object {
        /** Any action past the listener's own branches is the survey's Send. */
        const val SEND_ACTION = 29
    }
}
