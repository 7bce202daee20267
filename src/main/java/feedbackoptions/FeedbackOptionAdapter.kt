package feedbackoptions

import clicklisteners.ClickableListAdapter

/** The feedback reasons, a check before the selected ones; a tap hands the reason to [onOptionClick]. */
class FeedbackOptionAdapter(val onOptionClick: (FeedbackOption) -> Unit) : ClickableListAdapter<FeedbackOption>(15) {
    override fun label(item: FeedbackOption): String = (if (item.isSelected) "\u2713 " else "") + item.title
}
