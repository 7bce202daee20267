/*
 * Shows a star-rating dialog and reports the outcome through callbacks: the chosen star count on
 * submit, or a cancel signal. onCreate inflates the layout, binds its views, applies colors and
 * texts from the style, and then attaches the listeners. When the user picks stars, the top Lottie
 * animation and the title and button texts change based on the style's threshold. While the rating
 * bar animates, a touch-blocking overlay is shown. Submit and cancel each run their callback
 * before dismissing.
 */
package dev.norletor.haki_common_ui.ui.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.norletor.fonts.keyboard.stickers.theme.R
import databinding.RatingDialogBinding
import com.norletor.phonekeyboard.presentation.rating.HakiRatingBar
import rating.DefaultRatingBackground
import rating.RatingBackground

class RatingDialog(
    private val context: Context,
    private val onSubmit: (stars: Int) -> Unit,
    private val onCancel: () -> Unit,
) : AlertDialog(context, R.style.Haki_Dialog_New) {

    private lateinit var binding: RatingDialogBinding
    /**
     * Colors, drawables and default texts are read once in onCreate, so set this before the dialog
     * is shown; the threshold and the positive and negative texts are read again on every star
     * change.
     */
    var style = DefaultRatingDialogStyle()

    /**
     * Called after the text update for every star change, including those not made by the user.
     */
    var onStarChange: (star: Int, fromUser: Boolean) -> Unit = { _, _ -> }

    /**
     * With the default threshold of 4, a rating of 3 shows the negative title and button text,
     * while 4 or 5 shows the positive ones.
     */
    data class DefaultRatingDialogStyle(
        val defaultTitle: String = "How Do You Feel",
        val defaultButtonText: String = "Rate Us",
        val feedbackInsteadThreshold: Int = 4,
        val positiveTitle: String = "We're glad you like it",
        val positiveButtonText: String = "Rate Us",
        val negativeTitle: String = "We're sorry to hear that",
        val negativeButtonText: String = "Please tell us what's wrong",
        @DrawableRes val starDrawable: Int = R.drawable.ic_star_selectable,
        val background: RatingBackground = DefaultRatingBackground(),
        @ColorInt val contentColor: Int = Color.BLACK,
        @ColorInt val rateUsButtonColor: Int = Color.parseColor("#445DE2"),
        @ColorInt val rateUsButtonContentColor: Int = Color.WHITE,
    )

    private fun onSubmitClick(@Suppress("UNUSED_PARAMETER") view: View) {
        /**
         * Reads the rating bar's current value at click time; the callback runs before dismiss().
         */
        onSubmit(binding.ratingBar.rating)
        dismiss()
    }

    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onCancel()
        dismiss()
    }

    private fun disable(disable: Boolean) {
        // A visible overlay swallows touches on the views beneath it; GONE makes them clickable
        // again.
        binding.viewBlockTouching.visibility = if (disable) View.VISIBLE else View.GONE
    }

    private fun setupClickListeners() {
        binding.btnSubmit.setOnClickListener(this::onSubmitClick)
        binding.btnCancel.setOnClickListener(this::onCancelClick)
        binding.ratingBar.setOnStarChangeListener { _, star, fromUser ->
            if (fromUser) {
                // Indexed by star - 1, so 1 star plays anim_1_star and 5 stars play anim_5_star;
                // this relies on star being within 1..5.
                val resource = intArrayOf(
                    R.raw.anim_1_star,
                    R.raw.anim_2_star,
                    R.raw.anim_3_star,
                    R.raw.anim_4_star,
                    R.raw.anim_5_star,
                )[star - 1]
                binding.topAnimation.apply {
                    setAnimation(resource)
                    playAnimation()
                }
                // Ratings below the threshold ask for feedback instead of a store rating
                if (star < style.feedbackInsteadThreshold) {
                    binding.title.text = style.negativeTitle
                    binding.btnSubmit.text = style.negativeButtonText
                } else {
                    binding.title.text = style.positiveTitle
                    binding.btnSubmit.text = style.positiveButtonText
                }
            }
            // Runs outside the fromUser check, so programmatic changes are forwarded as well.
            onStarChange(star, fromUser)
        }
        // The start and complete callbacks form a pair that blocks input only for the length of
        // the bar's animation.
        binding.ratingBar.setOnStartAnimate {
            disable(true)
        }
        binding.ratingBar.setOnCompleteAnimate {
            disable(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Inflated without a parent; setContentView attaches the view to the dialog window.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_rateus, null, false)
        // binding must be assigned here, before the style code and listeners below, since every
        // later method reads it.
        binding = bindViews(view)
        setContentView(view)

        binding.title.text = style.defaultTitle
        binding.btnSubmit.text = style.defaultButtonText
        binding.ratingBar.setStarDrawable(style.starDrawable)
        binding.title.setTextColor(style.contentColor)
        binding.btnSubmit.setTextColor(style.contentColor)
        binding.pointingText.setTextColor(style.contentColor)
        // The "**" key path matches every layer, so the color filter tints the whole pointing
        // animation with contentColor.
        binding.pointing.addValueCallback(
            KeyPath(
                "**"
            ),
            LottieProperty.COLOR_FILTER
        ) { SimpleColorFilter(style.contentColor) }
        binding.iconClose.imageTintList = ColorStateList.valueOf(style.contentColor)
        binding.textClose.setTextColor(style.contentColor)
        // Only DefaultRatingBackground has a branch; any other RatingBackground leaves the
        // background as defined in the layout.
        when (val background = style.background) {
            is DefaultRatingBackground -> {
                binding.background.setBackgroundResource(R.drawable.bg_rateus)
            }
        }
        binding.btnSubmit.backgroundTintList = ColorStateList.valueOf(style.rateUsButtonColor)
        // Overrides the text color set from contentColor above, so the submit button ends up using
        // rateUsButtonContentColor.
        binding.btnSubmit.setTextColor(style.rateUsButtonContentColor)
        setupClickListeners()
    }

    // Looks up every view of the layout in order; the first missing one is reported by its resource name.
    private fun bindViews(view: View): RatingDialogBinding {
        val background = requireChild<AppCompatImageView>(view, R.id.background)
        val btnCancel = requireChild<CardView>(view, R.id.btnCancel)
        val btnSubmit = requireChild<AppCompatButton>(view, R.id.btnSubmit)
        // The result is discarded; the call only asserts that the view is present.
        requireChild<CardView>(view, R.id.card)
        requireChild<FrameLayout>(view, R.id.drawable)
        val iconClose = requireChild<AppCompatImageView>(view, R.id.icon_close)
        requireChild<LinearLayoutCompat>(view, R.id.main)
        val pointing = requireChild<LottieAnimationView>(view, R.id.pointing)
        val pointingText = requireChild<AppCompatTextView>(view, R.id.pointingText)
        val ratingBar = requireChild<HakiRatingBar>(view, R.id.ratingBar)
        val textClose = requireChild<AppCompatTextView>(view, R.id.text_close)
        val title = requireChild<AppCompatTextView>(view, R.id.title)
        val topAnimation = requireChild<LottieAnimationView>(view, R.id.topAnimation)
        requireChild<AppCompatImageView>(view, R.id.topDrawable)
        val viewBlockTouching = requireChild<FrameLayout>(view, R.id.viewBlockTouching)
        // The layout's root view must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        return RatingDialogBinding(
            view as ConstraintLayout,
            background,
            btnCancel,
            btnSubmit,
            iconClose,
            pointing,
            pointingText,
            ratingBar,
            textClose,
            title,
            topAnimation,
            viewBlockTouching,
        )
    }

    /**
     * Searches the root's descendants for the id and resolves the id to its resource name only
     * when building the error message.
     */
    private fun <T : View> requireChild(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
