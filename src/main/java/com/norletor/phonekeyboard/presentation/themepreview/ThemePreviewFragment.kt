/*
 * Reads the previewed item and its category from the fragment arguments, picks a preview image URL
 * by the item's type, and loads it with Glide into an ImageView built in code and placed in the
 * preview container. Before the load starts, the loading view is shown and the apply button is
 * disabled, with its click handler already attached. The Glide listener then decides what happens
 * next: a failed load only hides the loading view, so the button stays off.
 */
package com.norletor.phonekeyboard.presentation.themepreview

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import app.base.ViewBindingFragment
import app.databinding.ThemePreviewBinding
import app.giphy.model.PexelsModel
import app.image.ImageUtils
import app.lambda.MultiLambda
import app.survey.ClickHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norletor.phonekeyboard.data.remote.model.GiphyModel
import com.norletor.phonekeyboard.presentation.ActivityViewModel
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardCategory
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/**
 * Shows the theme given as `THEME_MODEL_KEY` (a keyboard, a Giphy GIF or a Pexels photo; the
 * category as `CATEGORY_KEY`). The apply button stays off until the preview has loaded; a tap
 * enables the keyboard and then applies the theme.
 */
class ThemePreviewFragment : ViewBindingFragment<ThemePreviewBinding>() {

    companion object {
        const val DEFAULT_PAGE = 0
    }

    /**
     * activityViewModels scopes the view model to the hosting activity, so this fragment shares
     * one instance with the activity and its other fragments; it is only created on first access
     * to value.
     */
    @JvmField
    val activityViewModel: Lazy<ActivityViewModel> = activityViewModels()

    /**
     * Left untyped because the argument may be a KeyboardModel, GiphyModel or PexelsModel; the URL
     * choice below casts it by type.
     */
    var model: Any? = null

    var category: KeyboardCategory? = null

    override val getPresenter: (LayoutInflater, ViewGroup?, Boolean) -> ThemePreviewBinding =
        ThemePreviewBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, model and category keep their current values, which are null on a new
        // instance.
        arguments?.let { args ->
            model = args.getSerializable("THEME_MODEL_KEY")
            // The safe cast leaves category null, instead of throwing, when the argument is
            // missing or of another type.
            category = args.getSerializable("CATEGORY_KEY") as? KeyboardCategory
        }
        // With no binding nothing below runs, so no preview is loaded and no listener is attached.
        val binding = binding ?: return
        binding.loadingView.visibility = View.VISIBLE
        binding.applyButton.isEnabled = false
        binding.applyButton.setOnClickListener(ClickHandler(5, this, binding))

        // Any other type, or a null model, gives a null URL, so no resource arrives and the apply
        // button is never enabled.
        val url = when (val item = model) {
            is KeyboardModel -> ImageUtils.previewUrl(item, false)
            is GiphyModel -> item.getPreferredUrl()
            is PexelsModel -> item.images.large
            else -> null
        }
        val preview = ImageView(requireContext()).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            adjustViewBounds = true
        }
        // The container holds only this preview.
        binding.previewContainer.removeAllViews()
        // Full width and wrapped height, together with adjustViewBounds, let the view's height
        // follow the image's aspect ratio.
        binding.previewContainer.addView(
            preview,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        )
        // Glide.with(this) ties the request to the fragment's lifecycle, so it is paused or
        // cleared along with it.
        Glide.with(this).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, source: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                binding.loadingView.visibility = View.GONE
                // Returning false lets Glide go on with its own failure handling for the target.
                return false
            }

            override fun onResourceReady(resource: Drawable, source: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                // Hides the loading view and turns the apply button on.
                MultiLambda(6, binding, this@ThemePreviewFragment).invoke()
                // Returning false lets Glide still put the drawable into the preview view.
                return false
            }
        }).into(preview)
    }
}
