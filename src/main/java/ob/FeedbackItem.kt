package ob

/** One feedback reason: its text and whether the user picked it. */
data class FeedbackItem(
    val title: String,
    val isSelected: Boolean
)
