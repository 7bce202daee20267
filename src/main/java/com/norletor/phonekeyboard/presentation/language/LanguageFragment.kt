package com.norletor.phonekeyboard.presentation.language

import ads.inline.InlineAdListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.image.AppPreferences
import app.language.FragmentClickListener
import app.language.FragmentLanguageInflater
import app.language.Language
import app.language.LanguageFragmentAction
import app.language.LanguageListAdapter
import app.language.LanguageNavigator
import com.norletor.fonts.keyboard.stickers.theme.R
import databinding.FragmentLanguageBinding
import dev.norletor.haki.ads.inline.NativeTemplate
import dev.norletor.haki.controller.HakiAdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's UI language: one language of the list is picked; Save (after an interstitial) applies
 * it and goes on to onboarding on first run, else back.
 */
class LanguageFragment : Fragment() {

    private var binding: FragmentLanguageBinding? = null

    /** True while the app runs for the first time: back then closes the app. */
    val isFirstTime: Boolean
        get() = AppPreferences.isFirstTimeUsage

    /** True while onboarding has not been shown: saving goes on to it. */
    @JvmField
    var isOnboarding: Boolean = AppPreferences.isOnboarding

    /** The language rows; the selected one is applied on Save. */
    val adapter = LanguageListAdapter()

    /** The inline ad shown under the list, once built. */
    var adView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = FragmentLanguageInflater(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = binding ?: return
        isOnboarding = AppPreferences.isOnboarding
        val languages = LANGUAGES.map { (name, nameLocale, locale) -> Language(name, nameLocale, R.drawable.ic_flag_placeholder, locale) }
        adapter.languages = languages
        adapter.selectedIndex = languages.indexOfFirst { it.locale == AppPreferences.language }.coerceAtLeast(0)
        viewBinding.rvLanguage.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvLanguage.adapter = adapter
        viewBinding.ivBack.setOnClickListener(FragmentClickListener(this, 0))
        viewBinding.tvSave.setOnClickListener(FragmentClickListener(this, 1))
        val onBack = LanguageFragmentAction(this, 0)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBack() }

        val ad = HakiAdManager.placement("scLanguage_INLINE", true).native()
            .getView(requireActivity(), object : InlineAdListener {}, NativeTemplate.MD1.copy())
        viewBinding.adsContainer.removeAllViews()
        viewBinding.adsContainer.addView(ad)
        adView = ad
    }

    override fun onResume() {
        super.onResume()
        LanguageFragmentAction(this, 1).invoke()
    }

    /** After the language is saved: goes on to onboarding (first run) or back. */
    fun collectLanguageState() {
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.Main).launch(block = LanguageNavigator(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adView = null
    }

    private companion object {
        /** Name, name in the language itself, locale tag. */
        val LANGUAGES = listOf(
            Triple("English", "English", "en"),
            Triple("Arabic", "العربية", "ar"),
            Triple("Bengali", "বাংলা", "bn"),
            Triple("German", "Deutsch", "de"),
            Triple("Spanish", "Español", "es"),
            Triple("French", "Français", "fr"),
            Triple("Hindi", "हिन्दी", "hi"),
            Triple("Russian", "Русский", "ru"),
            Triple("Thai", "ไทย", "th"),
        )
    }
}
