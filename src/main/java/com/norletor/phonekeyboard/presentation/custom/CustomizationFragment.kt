/*
 * Runs the keyboard customization screen: a live preview keyboard, a tab pager of option pages,
 * sliders and buttons, with all state held in CustomizationViewModel. onViewCreated seeds the view
 * model from an optional serialized Pair argument, then wires the pager, tabs, preview keyboard,
 * sliders and buttons. observeState collects the view model's flows so the preview background and
 * style redraw whenever they change. Presses on the preview play a sound at the slider volume and,
 * when an effect drawable is loaded, fly a copy of it out from the key. Picked or captured images
 * are cropped with UCrop under request code 2 and come back through onActivityResult to
 * handleCroppedImage.
 */
package com.norletor.phonekeyboard.presentation.custom

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import dev.norletor.haki.controller.HakiAdManager as AdManager
import anim.EffectAnimatorListener
import c7.dpToPx
import com.google.android.material.tabs.TabLayoutMediator
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.MainApplication
import com.norletor.phonekeyboard.presentation.ActivityViewModel
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import com.yalantis.ucrop.UCrop
import customize.ApplyAdCallback
import customize.BaseBindingFragment
import customize.CustomizationColorListener
import customize.CustomizationObserver
import customize.CustomizationPageChangeCallback
import customize.CustomizationPagerAdapter
import customize.CustomizationTab
import customize.DefaultColorSchemeProvider
import customize.FragmentResultHandler
import customize.ProcessingDialog
import customize.SliderChangeListener
import customize.TextAlphaSliderListener
import customize.collectKeyboardStyle
import customize.handleCroppedImage
import customize.loadKeyboardModel
import databinding.FragmentCustomizationBinding
import dev.norletor.haki.ads.inline.BannerCollapsible
import dialog.BaseDialog
import ext.showToast
import dev.norletor.haki.controller.HakiAdManager.show as showInterstitial
import java.io.File
import keyboard.layout.Keyboard
import keyboard.layout.OnKeyboardActionListener
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import clicklisteners.ActionClickListener as CustomizationClickListener
import local.ComponentStorage
import app.keyboard.item.ItemComponentLocal
import pager.TabConfigurator
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper as KeyboardContext
import app.image.AppPreferences
import util.collectFlow
import util.createKeyboardBackground
import util.handleBackPress
import common.logDebug
import app.image.NavigationErrors.showDialog as showDialogSafely

class CustomizationFragment : BaseBindingFragment<FragmentCustomizationBinding>(), OnKeyboardActionListener {
    /**
     * Holds the dialog shown by toggleColorDialog(true) so that toggleColorDialog(false) can
     * dismiss it; it is null while none is stored.
     */
    var colorDialog: ProcessingDialog? = null
    val viewModel by viewModels<CustomizationViewModel>()
    private val activityViewModel by activityViewModels<ActivityViewModel>()
    private val viewModelLazy by lazy(DefaultColorSchemeProvider)

    companion object {
        const val DEFAULT_REQUEST_CODE = 0

        // Shows the Apply interstitial only while the fragment is attached to an activity, and
        // hands the fragment to ApplyAdCallback for when the ad is dismissed.
        fun showApplyAd(fragment: CustomizationFragment) {
            fragment.activity?.let {
                showInterstitial(
                    ad = AdManager.placement("scCustomization_Apply_CLICK", true).interstitial(),
                    activity = it,
                    onAdDismissed = ApplyAdCallback(fragment),
                )
            }
        }
    }

    override fun onKey(keyCode: Int) {
        // A sound plays only while the view model's s is non-null. Both channel volumes are the
        // slider value times 0.01, so the default 50 gives 0.5; the call uses priority 1, no loop
        // and normal rate.
        viewModel.s?.toInt()?.let {
            viewModel.soundPool.play(
                it,
                0.01f * viewModel.sliderValueFlow.value,
                0.01f * viewModel.sliderValueFlow.value,
                1, 0, 1f
            )
        }
        // The effect runs only after loadPreviewDrawable has set u to a drawable; when u is null,
        // the key press makes only the sound.
        val effectDrawable = viewModel.u
        if (effectDrawable != null) {
            // Takes the first preview key whose code matches; if no key matches, no effect is
            // drawn.
            binding?.keyboardView?.mKeys?.find { it?.code == keyCode }?.let {
                // The effect starts at the key centre, so a key at x 100 with width 60 gives 130.
                val xStart = it.x + it.width / 2
                val yStart = it.y + it.rowHeight / 2
                val iv = ImageView(requireContext())
                iv.x = xStart.toFloat()
                iv.y = yStart.toFloat()
                iv.layoutParams = android.widget.FrameLayout.LayoutParams(
                    dpToPx(30f),
                    dpToPx(30f)
                )
                iv.setImageDrawable(effectDrawable)
                binding?.effectContainer?.addView(iv)

                // Each effect flies off in a random horizontal and vertical direction while fading out
                val animatorX = ObjectAnimator.ofFloat(
                    iv,
                    "translationX",
                    xStart.toFloat() + (if (Random.nextBoolean()) 1 else -1) * dpToPx(40f)
                )

                val animatorY = ObjectAnimator.ofFloat(
                    iv,
                    "translationY",
                    yStart.toFloat() + (if (Random.nextBoolean()) 1 else -1) * dpToPx(100f)
                )

                val alphaAnimator = ObjectAnimator.ofFloat(iv, "alpha", 1f, 0f)

                val animatorSet = AnimatorSet()
                animatorSet.playTogether(animatorX, animatorY, alphaAnimator)
                // The 1000 ms duration set on the AnimatorSet applies to all three animators, so
                // the move and the fade end together.
                animatorSet.duration = 1000
                animatorSet.addListener(EffectAnimatorListener(this, iv, 1))
                animatorSet.start()
            }
        }
    }
    /**
     * Text, cancel, key-up and swipe events need no response from the preview.
     */
    override fun onText(text: String) {}

    override fun onCancel() {}
    override fun onKeyUp(keyCode: Int) {}
    override fun onSwipeUp() {}
    override fun onSwipeDown() {}
    override fun createColorListener() = CustomizationColorListener(this, 0)
    /**
     * Every call returns the same lazily built DefaultColorSchemeProvider value.
     */
    override fun getColorScheme() = viewModelLazy

    override fun observeState() {
        handleBackPress(this, CustomizationObserver(this, 0))
        collectFlow(this, viewModel.keyboardModelFlow, action = CustomizationObserver(this, 1))

        // Redraws the keyboard background whenever one of its inputs changes
        val backgroundChanges = combine(
            viewModel.backgroundPathFlow,
            viewModel.gifPathFlow,
            viewModel.brightnessFlow,
            viewModel.blurRadiusFlow,
            viewModel.selectedItemFlow,
            viewModel.imagePathFlow
        ) { }
        // All six inputs are StateFlows with initial values, so combine emits once straight away
        // and then again on any change. The background is therefore drawn at start and redrawn
        // after. The emitted Unit is ignored, and updateKeyboardBackground rereads every current
        // value. The collection is tied to the view lifecycle and stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            backgroundChanges.collect {
                updateKeyboardBackground()
            }
        }
        collectFlow(this, viewModel.sliderValueFlow, action = CustomizationObserver(this, 2))
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            collectKeyboardStyle(this@CustomizationFragment)
        }
    }

    /**
     * Three request codes are handled here. Code 1 with a data URI and code 3 after a capture both
     * start a crop, and code 2 is the UCrop result that startImageCrop requests.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 1 && resultCode == Activity.RESULT_OK && data != null && data.data != null -> {
                data.data?.let { startImageCrop(it) }
            }
            requestCode == 3 && resultCode == Activity.RESULT_OK -> {
                // A code 3 result carries no URI. The image is read from tempCameraFile.jpg in
                // filesDir, and if that file is missing nothing happens.
                val capturedImageFile = File(requireActivity().filesDir, "tempCameraFile.jpg")
                capturedImageFile.deleteOnExit()
                if (capturedImageFile.exists()) {
                    val fileUri = app.image.FileUtils.getUriForFile(requireActivity(), capturedImageFile)
                    startImageCrop(fileUri)
                }
            }
            requestCode == 2 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val resultUri = UCrop.getOutput(data!!)
                        resultUri?.let {
                            // The cropped file is handled on the IO dispatcher in the fragment's
                            // lifecycleScope, so the work is cancelled if the fragment is
                            // destroyed.
                            lifecycleScope.launch(Dispatchers.IO) {
                                handleCroppedImage(
                                    this@CustomizationFragment,
                                    it
                                )
                            }
                        }
                    }
                    // A crop error shows a toast through the application instance; any other
                    // result code, such as a cancel, does nothing.
                    UCrop.RESULT_ERROR -> MainApplication.instance.showToast(
                        getString(R.string.something_wrong_when_processing_image)
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Results from other screens arrive under these three keys, and each key has its own
        // FragmentResultHandler variant.
        setFragmentResultListener("BACKGROUND_PATH", FragmentResultHandler(this, 0))
        setFragmentResultListener("PHOTO_LISTENER_KEY", FragmentResultHandler(this, 1))
        setFragmentResultListener("PICK_IMAGE_LISTENER_KEY", FragmentResultHandler(this, 2))
        AppPreferences.hasGoneToCustomizeFragPref = true
        tracking.EventTracker.logEvent("scCustomization_VIEW")
        val bundle = arguments
        // The argument is optional. Anything other than a Pair, null included, leaves the view
        // model at its defaults.
        when (val switchModel = bundle?.getSerializable(
            "CUSTOM_KEYBOARD_MODEL"
        )) {
            is Pair<*, *> -> {
                val model = viewModel
                // The first element must be a KeyboardModel, or the cast throws.
                val keyboardModel = switchModel.first as KeyboardModel
                // The model is set synchronously, before the IO load starts, so applyImageButton
                // below copies this model rather than null. Without it, applyImageButton would
                // leave the state null.
                model.keyboardModelState.value = keyboardModel
                model.viewModelScope.launch(Dispatchers.IO) {
                    loadKeyboardModel(model, keyboardModel)
                }
                val itemComponentLocal = switchModel.second as ItemComponentLocal?
                if (itemComponentLocal != null) {
                    logDebug("ItemComponentLocal: $itemComponentLocal")
                    viewModel.applyImageButton(itemComponentLocal)
                }
            }
        }
        binding?.let {
            val pagerAdapter = CustomizationPagerAdapter(this)
            it.viewPager.adapter = pagerAdapter
            TabLayoutMediator(
                it.tabLayout, it.viewPager, TabConfigurator(this, 8)
            ).attach()
            it.tabLayout.addOnTabSelectedListener(customize.CustomizationTabListener(this, 1))
            // The selected tab's title goes through adjustKeyIndex, so with a GIF background a tab
            // at or past the lens position shows the title of the entry one further on.
            it.tabLayout.getTabAt(it.viewPager.currentItem)?.let { tab ->
                tab.setText(CustomizationTab.entries[viewModel.adjustKeyIndex(
                    tab.position
                )].title)
            }
            // Swiping is turned off, so pages change only through the tab layout. With saving off,
            // the pager does not restore its page from saved state.
            it.viewPager.offscreenPageLimit = 1
            it.viewPager.isUserInputEnabled = false
            it.viewPager.isSaveEnabled = false
            it.viewPager.registerOnPageChangeCallback(CustomizationPageChangeCallback(this))
            // The cast requires the fragment's context to be the Hilt FragmentContextWrapper
            // imported as KeyboardContext. The keyboard is set on the preview before this fragment
            // becomes its action listener.
            val keyboard = context?.let { ctx -> Keyboard(ctx as KeyboardContext) }
            it.keyboardView.setKeyboard(keyboard!!)
            it.keyboardView.mOnKeyboardActionListener = this


            it.btnBack.setOnClickListener { _ ->
                activity?.onBackPressed()
            }
            it.btnAction.setOnClickListener(CustomizationClickListener(7, it, this))

            // Text alpha runs 0–255 and is scaled against the slider's upper bound. For example,
            // 255 gives 25500, and with a valueTo of 255 the label reads 100.
            val cornerPrecentage = viewModel.textAlphaFlow.value.toFloat() * 100f
            it.tvTextAlphaValue.text = (cornerPrecentage / it.sliderTextAlpha.valueTo).toInt().toString()
            it.sliderBrightness.addOnChangeListener(SliderChangeListener(this, 0))
            it.sliderBlur.addOnChangeListener(SliderChangeListener(this, 1))
            it.sliderCornerRadius.addOnChangeListener(SliderChangeListener(this, 2))
            it.sliderTextAlpha.addOnChangeListener(TextAlphaSliderListener(this, it))
            // The volume slider is seeded before its listener is added, so seeding it triggers no
            // change callback.
            it.sliderVolume.value = viewModel.sliderValueFlow.value
            it.sliderVolume.addOnChangeListener(SliderChangeListener(this, 3))

            it.btnApply.setOnClickListener {
                showApplyAd(this)
            }
            // The banner is added only while attached to an activity. Clearing the container first
            // leaves this banner as its only child.
            activity?.let { hostActivity ->
                val bannerView = AdManager.placement("scCustomization_INLINE_BOTTOM", true)
                    .banner(collapsible = BannerCollapsible.Position.BOTTOM)
                    .getView(hostActivity)
                it.bannerContainer.removeAllViews()
                it.bannerContainer.addView(bannerView)
            }
        }
    }

    /**
     * Showing creates a new ProcessingDialog and stores it only once it has been shown without
     * throwing. Hiding dismisses with state loss allowed, so it works after onSaveInstanceState,
     * and the finally block always clears the reference, even when dismissal throws.
     */
    fun toggleColorDialog(show: Boolean) {
        if (show) {
            try {
                val dialog = ProcessingDialog()
                showDialogSafely(dialog, childFragmentManager, BaseDialog::class.java.name)
                colorDialog = dialog
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                colorDialog?.dismissAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                colorDialog = null
            }
        }
    }

    /** A photo taken in the camera page is cropped like a picked image. */
    fun onPhotoCaptured(uri: Uri) = startImageCrop(uri)

    /**
     * Creates an empty target file in filesDir, named after the current millisecond time, and
     * starts UCrop on it with a 480:330 aspect ratio. The result returns to onActivityResult under
     * request code 2.
     */
    fun startImageCrop(sourceUri: Uri) {
        val tempFile = File(requireActivity().filesDir, "${System.currentTimeMillis()}.jpg")
        if (!tempFile.exists()) {
            logDebug("File created:" + tempFile.createNewFile())
        }
        val desUri = Uri.fromFile(tempFile)
        UCrop.of(sourceUri, desUri)
            .withAspectRatio(480f, 330f)
            .start(requireActivity(), this, 2)
    }

    /**
     * A selected item takes precedence over imagePathFlow, and its path is rootPath/name/first
     * file. The drawable is rebuilt from the current flow values and is set only while the binding
     * exists.
     */
    fun updateKeyboardBackground() {
        val item = if (viewModel.selectedItemFlow.value != null) {
            viewModel.selectedItemFlow.value?.let {
                "${ComponentStorage.rootPath}/${it.item.name}/${it.item.listFile.firstOrNull()}"
            }
        } else {
            viewModel.imagePathFlow.value
        }
        binding?.keyboardView?.let { keyboard ->
            keyboard.background =
                createKeyboardBackground(
                    viewModel.backgroundPathFlow.value,
                    viewModel.gifPathFlow.value,
                    item,
                    viewModel.blurRadiusFlow.value,
                    viewModel.brightnessFlow.value,
                )
        }
    }
}
