package com.norletor.phonekeyboard.presentation.melvevo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.NavigationErrors
import app.melvevo.BindingInflaterProvider
import app.melvevo.HiltFragmentBase
import app.melvevo.MelveVoCollector
import app.melvevo.NavigateCustomizationAction
import app.melvevo.NavigateHomeAction
import app.melvevo.ShareClickListener
import app.melvevo.ViewModelFactoryProvider
import app.melvevo.ViewModelOwnerExtrasProvider
import com.norletor.fonts.keyboard.stickers.theme.R
import databinding.ThemeResultBinding
import kotlinx.coroutines.launch
import sticker.StickerInAppAdapter
import ui.ClickEvent

/**
 * Result screen after a theme, text-art or kaomoji pack is applied ("IS_THEME" argument): the
 * success animation, a field to try the keyboard, and sticker packs to try next.
 */
class MelveVoFragment : HiltFragmentBase<ThemeResultBinding>() {

    private val ownerLazy: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }

    val viewModel: Lazy<MelveVoViewModel> = createViewModelLazy(
        MelveVoViewModel::class,
        { ownerLazy.value.viewModelStore },
        { ViewModelOwnerExtrasProvider(ownerLazy)() },
        { ViewModelFactoryProvider(this, ownerLazy)() },
    )

    /** Sharing shows the applied theme's preview (true for a theme result). */
    @JvmField
    var shareWithPreview = false

    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ThemeResultBinding =
        BindingInflaterProvider()

    override fun initViews() {
        shareWithPreview = arguments?.getString("IS_THEME") == "THEME"
        val viewBinding = binding ?: return
        val home = NavigateHomeAction(this)
        viewBinding.ivHome.setOnClickListener { home(ClickEvent(it)) }
        val customize = NavigateCustomizationAction(this)
        // The binding (MelveVoBindingInflater) holds no view for it: the button is looked up.
        viewBinding.root.findViewById<View>(R.id.btnCustomize).setOnClickListener { customize(ClickEvent(it)) }
        viewBinding.ivBack.setOnClickListener { NavigationErrors.navigateBack(this) }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { NavigationErrors.navigateBack(this@MelveVoFragment) }
        // Each share row shares to its app (More: the chooser), with the applied theme's preview on a theme result.
        mapOf(
            viewBinding.llFacebook to "com.facebook.katana",
            viewBinding.llInstagram to "com.instagram.android",
            viewBinding.llTiktok to "com.zhiliaoapp.musically",
            viewBinding.llWhatsapp to "com.whatsapp",
            viewBinding.llMore to null,
        ).forEach { (row, target) -> row.setOnClickListener(ShareClickListener(emptyMap<Any, String>(), row, this, target)) }
        viewBinding.lottieSuccess.playAnimation()
        viewBinding.rvRecommended.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        viewBinding.rvRecommended.adapter = StickerInAppAdapter { sticker ->
            NavigationErrors.navigate(this, R.id.stickerDetailFragment, bundleOf("KEYBOARD_MODEL" to sticker))
        }
    }

    override fun observeData() {
        val viewBinding = binding ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            MelveVoCollector(viewBinding, this@MelveVoFragment).collect()
        }
    }
}
