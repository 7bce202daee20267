/*
 * Handles rating changes for a rating dialog. When the Boolean flag is true, it plays the star
 * animation that matches the rating. It also sets the title and submit text to the negative style
 * below feedbackInsteadThreshold and to the positive style otherwise. The change is then always
 * passed on to the dialog's ratingCallback.
 */
package ads.inline.actions

import com.norletor.fonts.keyboard.stickers.theme.R

class InlineBindAction(private val customizer: RatingDialog) : (Int, Int, Boolean) -> Unit {
    override fun invoke(p1: Int,  p2: Int, p3:Boolean ) {
        if (p3) {
            customizer.let {
                val anims = arrayOf(
                    R.raw.anim_1_star,
                    R.raw.anim_2_star,
                    R.raw.anim_3_star,
                    R.raw.anim_4_star,
                    R.raw.anim_5_star
                )
                val acc = it
                val position = p2
                // Ratings 1 to 5 map to the five animations. A rating of 0 or above 5 throws an
                // index exception.
                val animation = anims[position - 1]
                acc.binding.topAnimation.setAnimation(animation)
                acc.binding.topAnimation.playAnimation()
                val style = acc.style
                if (position < style.feedbackInsteadThreshold) {
                    acc.binding.title.setText(style.negativeTitle)
                    acc.binding.btnSubmit.setText(style.negativeButtonText)
                } else {
                    acc.binding.title.setText(style.positiveTitle)
                    acc.binding.btnSubmit.setText(style.positiveButtonText)
                }
            }
        }
        customizer.ratingCallback.invoke(p2, p3)
    }
}
