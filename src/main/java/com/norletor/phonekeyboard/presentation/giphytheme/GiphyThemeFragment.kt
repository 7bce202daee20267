/*
 * Shows the detail screen for one background theme, built from either a GIF or a Pexels photo
 * model passed in the arguments, with a list of more themes and buttons to apply or edit.
 * bindContent reads "model" and "category", then wires the preview image, the buttons and a paging
 * list whose adapter and listeners depend on which model arrived. onViewCreated starts the first
 * page load, disables apply while loading, and prepares the theme. Preparing stores a ThemeHelper
 * once the keyboard theme is ready. Applying passes through the policy screen when needed, then an
 * interstitial ad, and calls helper.applyTheme when the ad is dismissed.
 */
package com.norletor.phonekeyboard.presentation.giphytheme

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.image.AppUtils
import app.image.NavigationErrors
import com.bumptech.glide.Glide
import com.norletor.phonekeyboard.presentation.sticker.gone
import com.norletor.phonekeyboard.presentation.sticker.visible
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.data.remote.model.GiphyModel
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardCategory
import dagger.hilt.android.AndroidEntryPoint
import dev.norletor.haki.controller.HakiAdManager as AdHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.adapter.AdAdapter
import app.giphy.model.PexelsModel
import app.giphy.ui.BlankKeyboardRequestListener
import app.giphy.ui.GiphyThemeFragmentBase
import app.giphy.ui.ModelScrollListener
import app.giphy.ui.PexelsCallback
import app.giphy.ui.ThemeCallback
import app.giphy.ui.ThemeModelCallback
import app.giphy.ui.ThemeScrollListener
import databinding.FragmentThemeDetailBinding
import dev.norletor.haki.controller.HakiAdManager as JsonHolder
import yb.ThemeHelper
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import com.norletor.phonekeyboard.presentation.ActivityViewModel
import app.giphy.ui.ApplyThemeCoroutine
import app.giphy.ui.GiphyModelClickListener
import app.giphy.ui.GiphyThemeModelClickListener
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

@AndroidEntryPoint
class GiphyThemeFragment : GiphyThemeFragmentBase<FragmentThemeDetailBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0

        /** Applies the theme this screen has made ready, as the apply button's ad does on closing. */
        @JvmStatic
        fun applyTheme(fragment: GiphyThemeFragment) {
            fragment.helper?.applyTheme()
        }
    }

    val viewModel: GiphyThemeViewModel by viewModels()

    /**
     * Taken from the "category" argument and passed to every page load.
     */
    var category: KeyboardCategory? = null
    /**
     * Null until the theme is ready; every caller uses ?., so applying before then does nothing.
     */
    private var helper: ThemeHelper? = null
    var pexelsModel: PexelsModel? = null
    private var giphyModel: GiphyModel? = null

    override fun createInflater(): (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> FragmentThemeDetailBinding = FragmentThemeDetailBinding::inflate

    override fun createBackCallback(): () -> Unit = { findNavController().popBackStack() }

    override fun bindContent() {
        // "model" holds a single object, so at most one of the two branches below runs; a value of
        // any other type leaves both model fields null and the screen shows only the back button.
        arguments?.let { args ->

            args.getSerializable("model")
                ?.let { serializable ->
                    when (serializable) {
                        is GiphyModel -> {
                            giphyModel = serializable
                        }

                        is PexelsModel -> {
                            pexelsModel = serializable
                        }
                    }
                }

            args.getSerializable("category")
                ?.let { serializable ->
                    category = (serializable as KeyboardCategory)
                }
        }

        binding?.apply {
            imgBackground.scaleType =
                ImageView.ScaleType.FIT_XY

            val tempGiphyModel = giphyModel
            if (tempGiphyModel != null) {

                ivThumbnail.gone()
                ivBlankKeyboard.gone()

                // When no URL is available, nothing is loaded into the background, but the buttons
                // and the list are still wired.
                val url = tempGiphyModel.getPreferredUrl()
                if (url != null) {
                    val requestManager = Glide.with(this@GiphyThemeFragment)
                    requestManager.applyDefaultRequestOptions(AppUtils.glideOptions())
                    requestManager.load(url).centerCrop()
                        .listener(BlankKeyboardRequestListener(this, 0))
                        .into(imgBackground)
                }

                // Apply and preview run the same chain: policy, then ad, then apply.
                btnApply.setOnClickListener { showPolicyThenApply() }

                btnPreview?.setOnClickListener { showPolicyThenApply() }

                // Starts empty; onViewCreated submits gifItems into this adapter.
                rvThemes.adapter = AdAdapter(
                    items = emptyList(),
                    lifecycleScope = lifecycleScope,
                    onThemeClick = ThemeCallback(this@GiphyThemeFragment, 0),
                    onItemClick = ThemeCallback(this@GiphyThemeFragment, 1),
                    diffCallback = null
                )
                rvThemes.addOnScrollListener(ThemeScrollListener(this@GiphyThemeFragment))
            }

            val tempPexelsModel = pexelsModel
            if (tempPexelsModel != null) {
                ivThumbnail.gone()
                ivBlankKeyboard.gone()

                val url = tempPexelsModel.images.medium

                val requestManager = Glide.with(this@GiphyThemeFragment)
                requestManager.applyDefaultRequestOptions(AppUtils.glideOptions())
                requestManager.load(url).centerCrop()
                    .listener(BlankKeyboardRequestListener(this, 1))
                    .into(imgBackground)

                btnApply.setOnClickListener { showPolicyThenApply() }

                btnPreview?.setOnClickListener { showPolicyThenApply() }

                // Starts empty; onViewCreated submits themeItems into this adapter.
                rvThemes.adapter = AdAdapter(
                    items = emptyList(),
                    lifecycleScope = lifecycleScope,
                    onThemeClick = ThemeModelCallback(this@GiphyThemeFragment),
                    onItemClick = PexelsCallback(this@GiphyThemeFragment),
                    diffCallback = null
                )
                rvThemes.addOnScrollListener(ModelScrollListener(this@GiphyThemeFragment))
            }
        }
    }

    override fun setupViews() {
        binding?.apply {
            btnBack?.setOnClickListener { findNavController().popBackStack() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first page is requested only while the list is empty, so a view model kept across
        // view recreation does not append a duplicate page; collecting then refills the new
        // adapter with the whole list.
        if (giphyModel != null) {
            if (viewModel.gifItems.value.isEmpty()) viewModel.loadThemes(category)
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                viewModel.gifItems.collect { items ->
                    (binding?.rvThemes?.adapter as? AdAdapter)?.submitList(items)
                }
            }
        }

        if (pexelsModel != null) {

            binding?.apply {
                tvPoweredByPexels.visible()
                tvPoweredByPexels.text = "Photo by " + pexelsModel!!.photographer + " on Pexels"
                tvPoweredByPexels.setOnClickListener(app.giphy.ui.GiphyThemeClickListener(this@GiphyThemeFragment, 1))

                if (viewModel.themeItems.value.isEmpty()) viewModel.loadPexelsThemes(category)
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    viewModel.themeItems.collect { items ->
                        (binding?.rvThemes?.adapter as? AdAdapter)?.submitList(items)
                    }
                }

            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Apply is disabled while the view model reports loading.
            viewModel.loading.collect { isLoading -> binding?.btnApply?.isEnabled = !isLoading }
        }

        // Runs on every view creation, after the list has been set up.
        prepareTheme()
    }

    /**
     * Makes the screen's theme ready (its GIF or photo saved as a keyboard background) for the
     * apply step, which then opens the result screen; the edit button makes it and opens it in
     * customization.
     */
    private fun prepareTheme() {
        // Each call replaces helper. The repository comes from the activity-scoped
        // ActivityViewModel, so it is shared with other screens, and the lambda opens the result
        // screen with "IS_THEME" set to "THEME".
        val onReady: (KeyboardModel) -> Unit = { theme ->
            helper = ThemeHelper(theme, ViewModelProvider(requireActivity())[ActivityViewModel::class.java].repository) {
                NavigationErrors.navigate(this, R.id.themeResulFragment, bundleOf("IS_THEME" to "THEME"))
            }
        }
        giphyModel?.let { model ->
            viewModel.loadThemeGifs(model, null, onReady)
            binding?.btnEdit?.setOnClickListener(GiphyModelClickListener(this, model, 1))
        }
        pexelsModel?.let { model ->
            viewModel.viewModelScope.launch(Dispatchers.IO) { ApplyThemeCoroutine(viewModel, model, onReady, null)(this) }
            binding?.btnEdit?.setOnClickListener(GiphyThemeModelClickListener(this, model, 1))
        }
    }

    fun showPolicyThenApply() {
        if (AppUtils.shouldShowPolicy()) {
            // The callback is stored before going to the policy screen, so accepting there
            // continues into the ad.
            setOnPolicyAccepted { showInterstitialThenApply() }
            NavigationErrors.navigate(
                fragment = this,
                fragmentId = R.id.policyFragment
            )
        } else {
            showInterstitialThenApply()
        }
    }

    fun showInterstitialThenApply() {
        val activity: FragmentActivity? = getActivity()
        // With no activity attached, nothing happens, not even the apply.
        if (activity != null) {
            AdHelper.show(
                JsonHolder.placement("scPreviewTheme_Apply_Click", true).interstitial(),
                activity,
                onAdDismissed = { helper?.applyTheme() }
            )
        }
    }

    /** The loading dialog shown while a theme is being made ready; null while none is shown. */
    var adsLoadingDialog: dialog.AdsLoadingDialog? = null

    /** Shows the loading dialog (one at a time) while the theme is made ready. */
    fun showLoading() {
        app.giphy.ui.GiphyThemeCallbackLambda(this, 3).invoke(true)
    }

    /** The back button's action: the back-click interstitial, then back. */
    fun getBackAction(): () -> Unit = app.giphy.ui.BackClickLambda(this, 0)
}
