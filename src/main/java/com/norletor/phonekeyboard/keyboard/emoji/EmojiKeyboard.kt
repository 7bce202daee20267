/*
 * Emoji panel of the keyboard. createBinding inflates keyboard_emoji into this view, and
 * setupRecyclerView fills emojiList with an EmojiAdapter laid out by a flexbox manager that wraps
 * items into rows.
 */
package com.norletor.phonekeyboard.keyboard.emoji

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.fonts.keyboard.stickers.theme.databinding.KeyboardEmojiBinding
import com.norletor.phonekeyboard.view.CustomFlexboxLayoutManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import app.callbacks.SwitchCallback
import emoji.EmojiAdapter
import keyboard.HiltViewBindingFragment
import keyboard.layout.OnKeyboardActionListener

class EmojiKeyboard(
    context: Context,
    attrs: AttributeSet
) : HiltViewBindingFragment<KeyboardEmojiBinding>(context, attrs) {

	var emojiAdapter: EmojiAdapter? = null
	var mOnKeyboardActionListener: OnKeyboardActionListener? = null

    override fun setupRecyclerView() {
        binding?.apply {
            // A new adapter is built on every setup call; its callback is a SwitchCallback on this
            // view with index 6.
            emojiAdapter = EmojiAdapter(SwitchCallback(this@EmojiKeyboard, 6))
            emojiList.adapter = emojiAdapter

            // context here is this view's context, since the binding has no context of its own.
            val manager =CustomFlexboxLayoutManager(context, 7).apply {
                // Items run left to right and wrap onto new rows; spare space in a row goes
                // between items, and each item aligns to the row top.
                justifyContent = JustifyContent.SPACE_BETWEEN
                alignItems = AlignItems.FLEX_START
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
            emojiList.layoutManager = manager
        }
    }

    override fun createBinding(): KeyboardEmojiBinding {
        // Inflated with attachToRoot false and then added explicitly, so the view is a child of
        // this layout before bind reads its subviews.
        val view = LayoutInflater.from(context).inflate(R.layout.keyboard_emoji, this, false)
        addView(view)
        return KeyboardEmojiBinding.bind(view)
    }
}
