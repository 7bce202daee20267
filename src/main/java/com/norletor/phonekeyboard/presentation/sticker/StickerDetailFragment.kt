/*
 * Shows the detail screen for one sticker. setupViews reads a StickerModel from the
 * "KEYBOARD_MODEL" argument into the view model and installs both grids, the click handlers and
 * two banner ads. bindContent pushes that sticker into the sticker grid's adapter and starts the
 * collectors. onResume reloads the suggested list from the repository into itemsState, and the
 * itemsFlow collector submits it to the suggested grid. updateButtons switches between the
 * download control and the share/delete controls based on ownership. It runs after downloads,
 * deletes, grid callbacks and champion-state emissions. onDestroy hides the soft keyboard and the
 * IME window.
 */
package com.norletor.phonekeyboard.presentation.sticker

import adapter.KeyboardDetailStickerAdapter
import ads.AdPlacements
import android.content.Context
import android.inputmethodservice.InputMethodService
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import android.view.View
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel
import databinding.NavFragmentOneTapDetailStickerBinding
import dev.norletor.haki.ads.inline.BannerCollapsible
import helper.StickerOwnership
import ime.ImeServiceHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import stickerui.StickerGridAdapter
import app.base.BaseFragment as ViewBindingFragment
import tracking.EventTracker
import app.image.NavigationErrors
import app.image.Placeholders

class StickerDetailFragment : ViewBindingFragment<NavFragmentOneTapDetailStickerBinding>() {
    companion object {
        /**
         * closeDeleteDialog uses this tag to find the dialog among the child fragments.
         */
        const val DELETE_DIALOG_TAG = "DELETE_STICKER_DIALOG"
    }

    private var initialized = false
    val viewModel: StickerDetailViewModel by viewModels()

    override val scope: (LayoutInflater, ViewGroup?, Boolean) -> NavFragmentOneTapDetailStickerBinding by lazy {
        NavFragmentOneTapDetailStickerBinding::inflate
    }

    /**
     * The returned lambda pops the navigation back stack when it is invoked.
     */
    override fun createController(): () -> Unit = { findNavController().popBackStack() }

    override fun bindContent() {
        val stickerModel = viewModel.sticker
        // Without a sticker, the grid is left untouched, but the collectors below still start.
        if (stickerModel != null) {
            binder?.let { binding ->
                val adapter = binding.rvSticker.adapter as KeyboardDetailStickerAdapter?
                if (adapter != null) {
                    adapter.stickerModel = stickerModel
                    // The whole model is swapped, so every cell is refreshed.
                    adapter.notifyDataSetChanged()
                }
            }
        }
        // These collectors live in the view's lifecycleScope, so they stop when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // If the adapter is missing or is not a StickerGridAdapter, the items are dropped.
            viewModel.itemsFlow.collect { items ->
                (binder?.rvSuggested?.adapter as? StickerGridAdapter)?.submitList(items)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The emitted value is ignored. Because a StateFlow replays its current value, the
            // buttons render once as soon as collection starts.
            viewModel.championUiDataFlow.collect { updateButtons() }
        }
    }

    override fun setupViews() {
        EventTracker.track("scDetailSticker_View")
        val args = arguments
        if (args != null) {
            val serializable = args.getSerializable("KEYBOARD_MODEL")
            if (serializable != null) {
                // This cast throws if the argument is not a StickerModel.
                viewModel.sticker = serializable as StickerModel
            }
        }
        binder?.run {
            // The adapter starts with no model; bindContent supplies the sticker later.
            rvSticker.adapter = KeyboardDetailStickerAdapter(null) { onDownloadClick() }
            rvSticker.layoutManager = GridLayoutManager(requireContext(), 3)
            ivBack.setOnClickListener {
                findNavController().popBackStack()
            }
            Placeholders.attach(this@StickerDetailFragment) { etInput?.clearFocus() }
            tvSelectToKeyboard.setOnClickListener {
                onDownloadClick()
            }
            rvSuggested.adapter = StickerGridAdapter(3, null, { updateButtons() }, lifecycleScope)
            val manager = GridLayoutManager(requireContext(), 2)
            // Items of view type 0 take both columns and fill a whole row; every other item takes
            // one of the two columns.
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (rvSuggested.adapter?.getItemViewType(position) == 0) 2 else 1
            }
            rvSuggested.layoutManager = manager
            llShare.setOnClickListener {
                ShareStickerUseCase(
                    lifecycleScope = lifecycleScope,
                    activity = requireActivity(),
                    keyboard = viewModel.sticker,
                )
            }
            llDelete.setOnClickListener {
                // The repository delete runs on IO. The button refresh is switched to Main because
                // it touches views.
                lifecycleScope.launch(Dispatchers.IO) {
                    viewModel.sticker?.let { viewModel.repository.deleteSticker(it) }
                    launch(Dispatchers.Main) { updateButtons() }
                }
            }
            framePremium.setOnClickListener {
                findNavController().navigate(R.id.iapFragment)
            }
            ivShowKeyboard.setOnClickListener {
                initialized = true
                etInput?.requestFocus()
            }
            val bottomBanner = AdPlacements.placement("scDetailSticker_INLINE_Bottom", false)
                .banner(position = BannerCollapsible.Position.BOTTOM)
            // Clearing the container first keeps repeated setup from stacking banners.
            linearInline.removeAllViews()
            linearInline.addView(bottomBanner.getView(requireActivity()))
            val topBanner = AdPlacements.placement("scDetailSticker_INLINE_TOP", true)
                .banner(position = BannerCollapsible.Position.TOP)
            val topView = topBanner.getView(requireActivity())
            frameInlineTop.removeAllViews()
            frameInlineTop.addView(topView)
        }
    }

    override fun onDestroy() {
        // The input is told it lost window focus before the soft keyboard is hidden through its
        // window token.
        binder?.etInput?.dispatchWindowFocusChanged(false)
        binder?.etInput?.let { input ->
            val imm = input.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(input.windowToken, 0)
        }
        val service: InputMethodService? = ImeServiceHolder.currentService()
        // If an IME service is currently running, its window is hidden as well.
        service?.hideWindow()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        model.viewModelScope.launch(Dispatchers.IO) {
            // Assigning a new value replaces the whole list, and the itemsFlow collector in
            // bindContent pushes it to the suggested grid.
            model.itemsState.value = model.repository.getStickers()
        }
    }

    fun updateButtons() {
        val sticker = viewModel.sticker
        if (sticker != null) {
            binder?.run {
                // An empty displayedName falls back to name.
                tvName.text = if (sticker.displayedName.isEmpty()) sticker.name else sticker.displayedName
                val isOwned = StickerOwnership.isOwned(sticker)
                // An owned sticker shows share/delete and the show-keyboard icon; otherwise only
                // the download/apply button is shown.
                if (isOwned) {
                    llDownloadApplyButton.gone()
                    llShareDelete.visible()
                    ivShowKeyboard.visible()
                } else {
                    llDownloadApplyButton.visible()
                    llShareDelete.gone()
                    ivShowKeyboard.gone()
                }
            }
        }
    }

    /** Dismisses the confirm-delete dialog when one is showing. */
    fun closeDeleteDialog() {
        (childFragmentManager.findFragmentByTag(DELETE_DIALOG_TAG) as? DialogFragment)?.dismissAllowingStateLoss()
    }

    fun onDownloadClick() {
        // While the keyboard still needs setup, the user is prompted and sent to the policy screen
        // instead, and nothing is downloaded.
        if (Placeholders.needsKeyboardSetup()) {
            hideKeyboard()
            showPromptIfNeeded { updateButtons() }
            NavigationErrors.navigateSafely(this, R.id.policyFragment)
            return
        }
        // updateButtons runs only after downloadSticker returns, so the ownership check can see
        // the result of the download.
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.sticker?.let { viewModel.repository.downloadSticker(it) }
            updateButtons()
        }
    }
}
