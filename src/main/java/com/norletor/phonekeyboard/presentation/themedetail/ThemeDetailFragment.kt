/*
 * Binds a theme's detail screen to ThemeDetailViewModel. bindContent selects the theme passed in
 * the arguments unless the view model already holds one, sets up a two-column grid whose span
 * sizes come from AdSpanSizeLookup, and starts ObserveThemeCoroutine. observeTheme runs three
 * collectors: one rebinds the chosen theme, one hands the theme list to UpdateAdListCoroutine, and
 * one works out the apply button whenever the theme or its installed state changes.
 */
package com.norletor.phonekeyboard.presentation.themedetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.AdAdapter
import app.image.ImageUtils
import app.image.NavigationErrors
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.presentation.ActivityViewModel
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentThemeDetailBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import themedetail.AdSpanSizeLookup
import themedetail.BindKeyboardModelCoroutine
import themedetail.HiltViewBindingFragment
import themedetail.ObserveThemeCoroutine
import themedetail.UpdateAdListCoroutine
import themedetail.UpdateApplyButtonCoroutine

/**
 * A keyboard theme's detail: its name and preview, the other themes of its category in a
 * two-column grid, and an apply button that applies the theme or downloads it first.
 */
@AndroidEntryPoint
class ThemeDetailFragment : HiltViewBindingFragment<FragmentThemeDetailBinding>() {

    /**
     * viewModels scopes it to this fragment, so the selected theme survives view re-creation.
     */
    val viewModel: ThemeDetailViewModel by viewModels()

    val activityViewModel: ActivityViewModel by activityViewModels()

    /** The dialog shown over this screen, if any; closed before the theme is applied. */
    var dialog: DialogFragment? = null

    override fun createInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentThemeDetailBinding = FragmentThemeDetailBinding::inflate

    override fun createBackCallback(): () -> Unit = { findNavController().popBackStack() }

    /**
     * The argument theme is taken only while the view model holds none, so after view re-creation
     * a theme picked from the grid stays selected.
     */
    override fun bindContent() {
        (arguments?.getSerializable("THEME_MODEL_KEY") as? KeyboardModel)?.let { model ->
            if (viewModel.currentKeyboard.value == null) viewModel.select(model)
        }
        binding?.apply {
            val layoutManager = GridLayoutManager(requireContext(), 2)
            layoutManager.spanSizeLookup = AdSpanSizeLookup(this@ThemeDetailFragment)
            rvThemes.layoutManager = layoutManager
            // The adapter starts with no items. A theme tap only selects that theme in the view
            // model and opens no new screen; other item clicks are ignored.
            rvThemes.adapter = AdAdapter(
                items = emptyList(),
                lifecycleScope = lifecycleScope,
                onThemeClick = { model: KeyboardModel, _: Boolean -> viewModel.select(model) },
                onItemClick = { _: Any, _: Boolean -> },
                diffCallback = null
            )
        }
        // It runs in the view lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = ObserveThemeCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun setupViews() {
        binding?.apply {
            btnBack.setOnClickListener { findNavController().popBackStack() }
            // Nothing happens while no theme is selected; otherwise the preview gets the same
            // THEME_MODEL_KEY argument that this screen reads.
            btnPreview.setOnClickListener {
                viewModel.currentKeyboard.value?.let { model ->
                    NavigationErrors.navigate(this@ThemeDetailFragment, R.id.themePreviewFragment, bundleOf("THEME_MODEL_KEY" to model))
                }
            }
        }
    }

    /** Keeps the name, preview, theme list and apply button in step with the view model. */
    fun observeTheme() {
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // collectLatest cancels a rebind that is still running when a newer theme arrives.
            viewModel.currentKeyboard.collectLatest(BindKeyboardModelCoroutine(this@ThemeDetailFragment, null) as suspend (KeyboardModel?) -> Unit)
        }
        owner.lifecycleScope.launch {
            viewModel.themes.collectLatest(UpdateAdListCoroutine(this@ThemeDetailFragment, null) as suspend (List<KeyboardModel>) -> Unit)
        }
        owner.lifecycleScope.launch {
            // combine emits the current theme again whenever isInstalled changes, so the button is
            // worked out again after a download even though the theme is the same; the isInstalled
            // value itself is not used.
            viewModel.currentKeyboard.combine(viewModel.isInstalled) { model, _ -> model }.collectLatest { model ->
                // Apply at once only when the theme is known here and its files are on the device.
                val ready = model != null && viewModel.isThemeAvailable() && ImageUtils.modelFileExists(model)
                (UpdateApplyButtonCoroutine(this@ThemeDetailFragment, ready, null) as suspend CoroutineScope.() -> Unit).invoke(this)
            }
        }
    }
}
