/*
 * Toggles a rating dialog's touch-blocking overlay. Kind 0 shows it. Any other kind hides it and
 * resets the rating bar to 0.
 */
package ads.inline.actions

import android.view.View
import com.norletor.phonekeyboard.presentation.rating.HakiRatingBar

class VisibilityAction(private val customizer: RatingDialog, private val kind: Int) : () -> Unit {
    override fun invoke()= update()

    private fun update() {
       when (kind){
           0-> customizer.let {
               it.binding.viewBlockTouching.visibility = View.VISIBLE
               kotlin.Unit
           }
           else -> customizer.let {
               it.binding.viewBlockTouching.visibility = View.GONE
               val ratingBar: HakiRatingBar = customizer.binding.ratingBar
               // Notify the reset before clearing the current rating
               ratingBar.onRatingChanged.invoke(ratingBar.rating, 0, false)
               ratingBar.rating = 0
               // Every star image is also deselected, which leaves the bar visually empty.
               for (img in ratingBar.stars.values) {
                   img.isSelected = false
               }
               kotlin.Unit
           }
       }
    }

}
