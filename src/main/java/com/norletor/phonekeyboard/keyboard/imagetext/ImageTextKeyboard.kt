package com.norletor.phonekeyboard.keyboard.imagetext

import adapters.TextListAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.fonts.keyboard.stickers.theme.databinding.KeyboardImageTextBinding
import keyboard.HiltViewBindingFragment
import keyboard.layout.OnKeyboardActionListener

/**
 * The text-art and kaomoji panels: the texts of the category picked in the bottom bar; a tap
 * types the text into the editor (as SwitchCallback flag 7 does).
 */
class ImageTextKeyboard(
    context: Context,
    attrs: AttributeSet?,
) : HiltViewBindingFragment<KeyboardImageTextBinding>(context, attrs) {

    /** The service's key listener (set by BaseKeyboardService); a tapped text goes to its onText. */
    var mOnKeyboardActionListener: OnKeyboardActionListener? = null

    private val textAdapter = TextListAdapter { text ->
        // newCursorPosition 1 puts the cursor after the text; with no editor bound it is dropped.
        mOnKeyboardActionListener?.onText(text) ?: currentInputConnection?.commitText(text, 1)
    }
    private var shownCategory: ImageTextCategories? = null

    fun selectCategory(category: ImageTextCategories) {
        shownCategory = category
        textAdapter.submit(category.texts)
        binding?.rvImageText?.scrollToPosition(0)
    }

    fun deselectCategory(category: ImageTextCategories) {
        if (shownCategory?.category == category.category) {
            shownCategory = null
            textAdapter.submit(emptyList())
        }
    }

    override fun createBinding(): KeyboardImageTextBinding {
        val view = LayoutInflater.from(context).inflate(R.layout.keyboard_image_text, this, false)
        addView(view)
        return KeyboardImageTextBinding.bind(view)
    }

    override fun setupRecyclerView() {
        binding?.rvImageText?.let {
            it.adapter = textAdapter
            if (it.layoutManager == null) it.layoutManager = GridLayoutManager(context, 3)
        }
    }
}
