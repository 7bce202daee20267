/*
 * Gives keys of kind 0 a bitmap background loaded from the keyboard model's directory, choosing
 * one file from the model's key drawable list by key index. Other keys, and every key while no
 * model is set, use the parent's drawable.
 */
package com.norletor.phonekeyboard.keyboard.main

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import app.image.Placeholders as BitmapLoader
import app.image.ImageUtils
import com.norletor.fonts.keyboard.stickers.theme.R
import keyboard.layout.Key

class CircularColorKeyboard(context: Context, attrs: AttributeSet?) :
    MainKeyboardV2(context, attrs, R.style.FrogoKeyboardView) {
    override fun getKeyDrawable(key: Key): Drawable? {
        if (key.kind == 0) {
            val model = keyboardModel
            if (model != null) {
                // mod keeps the result between 0 and size minus 1, even for a negative index: with
                // 3 drawables, index 7 picks entry 1 and index -1 picks entry 2.
                val displayIndex =
                    key.keyIndex.mod(keyboardModel!!.keyDrawableList.size)
                val bitmap = BitmapLoader.loadBitmap(
                    ImageUtils.modelDir(model) +
                            "/" + model.keyDrawableList[displayIndex]
                )
                return BitmapDrawable(resources, bitmap)
            }
        }
        return super.getKeyDrawable(key)
    }
}
