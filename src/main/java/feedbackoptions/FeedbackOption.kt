package feedbackoptions

/** One reason the user can give in the feedback form: its [title], and whether it is [isSelected]. */
data class FeedbackOption(val title: String, val isSelected: Boolean = false)
