/*
 * Reacts to a rating dialog's star count and rate flag. When the flag is set, the star is recorded
 * as a fixed-name event and as a per-star event, each logged to Firebase and also sent on a
 * background coroutine. Only a five-star rating also closes the dialog, opens the store listing
 * and shows a toast.
 */
package app.image

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.MainApplication
import ads.inline.actions.RatingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RatingDialogListener(
    private val dialog: RatingDialog,
    private val activity: FragmentActivity,
    private val fragment: Fragment
) : (Int, Boolean) -> Unit {

    override fun invoke(number: Int, isRate: Boolean) {
        // With isRate false the callback does nothing at all.
        if (isRate) {
            Firebase.analytics.logEvent(
                "scRating_Star_CLICK",
                Bundle().also { bundle ->
                    bundle.putString("star", number.toString())
                }
            )
            // A new IO-dispatcher scope runs the send off the caller's thread; the job is not
            // kept, so it is not cancelled with the fragment.
            CoroutineScope(Dispatchers.IO).launch {
                RatingScoreEvent(
                    "scRating_Star_CLICK",
                    number = number
                ).send()
            }

            // For example, number 3 gives the event name "scRating_RateUS_CLICK_3".
            val event = "scRating_RateUS_CLICK_$number"
            Firebase.analytics.logEvent(
                event,
                Bundle().also { bundle ->
                    bundle.putString("star", number.toString())
                }
            )
            CoroutineScope(Dispatchers.IO).launch {
                RatingClickEvent(
                    event,
                    number = number
                ).send()
            }

            if (number == 5) {
                dialog.dismiss()
                openStoreListing(activity)
                MainApplication.toast(
                    fragment.getString(R.string.rate_5_star_text)
                )
            }
        }
    }
}
