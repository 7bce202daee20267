/*
 * GIF panel of the keyboard, built on the Giphy SDK grid. createBinding inflates keyboard_giphy,
 * setupRecyclerView attaches two category adapters and starts the grid on trending GIFs, and
 * startCollecting runs GiphyLaunchCoroutine on the IO dispatcher. The category handlers and the
 * grid callback each receive both this view and the binding.
 */
package com.norletor.phonekeyboard.keyboard.giphy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.giphy.sdk.ui.pagination.GPHContent
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.fonts.keyboard.stickers.theme.databinding.KeyboardGiphyBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.norletor.phonekeyboard.keyboard.giphy.adapter.GiphyCategoryAdapter
import com.norletor.phonekeyboard.keyboard.giphy.adapter.GiphyCategoryHandler
import com.norletor.phonekeyboard.keyboard.giphy.adapter.GiphyGridCallback
import com.norletor.phonekeyboard.keyboard.giphy.adapter.GiphyLaunchCoroutine
import keyboard.HiltViewBindingFragment
import keyboard.layout.OnKeyboardActionListener

internal class GiphyKeyboard(
    context: Context,
    attrs: AttributeSet
) : HiltViewBindingFragment<KeyboardGiphyBinding>(context, attrs) {

	/**
	 * Both adapters share one type and differ only by handler index: 0 feeds rvCategory, 1 feeds
	 * rvCategoryDetail.
	 */
	var categoryAdapter : GiphyCategoryAdapter? = null
	var childCategoryAdapter : GiphyCategoryAdapter? = null
	var mOnKeyboardActionListener: OnKeyboardActionListener? = null
	var job: Job? = null

    override fun startCollecting() {
        // Runs on Dispatchers.IO rather than the main thread, and is skipped when scope is null.
        scope?.launch(Dispatchers.IO, block = GiphyLaunchCoroutine(this@GiphyKeyboard, null))
    }

    override fun setupRecyclerView() {
        binding?.let {
            categoryAdapter = GiphyCategoryAdapter(GiphyCategoryHandler(this, it, 0))
            childCategoryAdapter = GiphyCategoryAdapter(GiphyCategoryHandler(this, it, 1))
            with(it) {
                rvCategory.adapter = categoryAdapter
                rvCategoryDetail.adapter = childCategoryAdapter
                // The grid shows trending GIFs until another call to setContent replaces them.
                val trending = GPHContent.trendingGifs
                giphyGridView.setContent(trending)
                // The grid callback gets the binding as well as this view.
                giphyGridView.callback = GiphyGridCallback(this@GiphyKeyboard, it)
            }
        }
    }

    override fun createBinding(): KeyboardGiphyBinding {
        val view = LayoutInflater.from(context).inflate(R.layout.keyboard_giphy, this, false)
        addView(view)
        return KeyboardGiphyBinding.bind(view)
    }
}
