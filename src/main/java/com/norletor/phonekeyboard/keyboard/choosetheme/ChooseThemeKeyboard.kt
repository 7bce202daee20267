package com.norletor.phonekeyboard.keyboard.choosetheme

import adapters.CategoryAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.callbacks.SwitchCallback
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.fonts.keyboard.stickers.theme.databinding.KeyboardChooseThemeBinding
import keyboard.AdController
import keyboard.HiltViewBindingFragment
import kotlinx.coroutines.launch

/**
 * The keyboard's "choose theme" panel: a grid of the themes the view model lists. A tap goes to
 * SwitchCallback flag 5, which applies a downloaded theme at once and downloads the others first.
 * The grid has its own adapter: AdController.categoryAdapter is the one KeyboardListSubmitter
 * feeds with the sticker bar's items, which this grid cannot show.
 */
class ChooseThemeKeyboard(
    context: Context,
    attrs: AttributeSet?,
) : HiltViewBindingFragment<KeyboardChooseThemeBinding>(context, attrs) {

    /** Brings the panel up with the themes listed now. */
    fun show() {
        visibility = View.VISIBLE
        setupRecyclerView()
        viewModel?.allItemsState?.value?.let { submitThemes(it) }
    }

    private var gridAdapter: CategoryAdapter? = null

    private fun themeAdapter(): CategoryAdapter =
        gridAdapter ?: CategoryAdapter(SwitchCallback(this, 5)).also {
            gridAdapter = it
        }

    private fun submitThemes(themes: List<com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel>) {
        if (themes.isNotEmpty()) themeAdapter().differ.submitList(themes)
    }

    override fun createBinding(): KeyboardChooseThemeBinding {
        val view = LayoutInflater.from(context).inflate(R.layout.keyboard_choose_theme, this, false)
        addView(view)
        return KeyboardChooseThemeBinding.bind(view)
    }

    override fun setupRecyclerView() {
        binding?.rvChooseTheme?.let {
            val adapter = themeAdapter()
            if (it.adapter !== adapter) it.adapter = adapter
            if (it.layoutManager == null) it.layoutManager = GridLayoutManager(context, 2)
        }
    }

    /** Follows the view model's theme list while the panel is attached. */
    override fun startCollecting() {
        val model = viewModel ?: return
        scope?.launch {
            model.allItemsState.collect { submitThemes(it) }
        }
    }
}
