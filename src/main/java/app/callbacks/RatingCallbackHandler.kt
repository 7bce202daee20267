package app.callbacks

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.image.AppPrefs
import app.image.NavigationErrors
import app.image.openStoreListing
import com.norletor.fonts.keyboard.stickers.theme.R

/**
 * Receives the stars the rating prompt submits. From 4 stars on (the dialog style's
 * feedbackInsteadThreshold) the store listing opens and the app counts as rated; fewer stars open
 * the feedback screen instead. [kind] is the id of the prompt that uses it (10: the rating prompt
 * of showPromptIfNeeded).
 */
class RatingCallbackHandler(
    private val kind: Int,
    private val activity: FragmentActivity,
    private val fragment: Fragment
) : (Int) -> Unit {
    override fun invoke(rating: Int) {
        if (rating >= FEEDBACK_INSTEAD_THRESHOLD) {
            openStoreListing(activity)
            AppPrefs.isRatedPref = true
        } else {
            NavigationErrors.navigate(fragment, R.id.feedbackFragment)
        }
    }

    companion object {
        const val FEEDBACK_INSTEAD_THRESHOLD = 4
    }
}
