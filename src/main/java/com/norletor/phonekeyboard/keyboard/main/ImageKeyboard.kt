/*
 * Gives keys of kind 0 a PNG read from app assets at theme/<model name>/key_<n>.png, where n is
 * the key index wrapped to the size of the model's key drawable list. A new bitmap is decoded on
 * every call, and use closes the stream. Other keys take the parent's drawable. keyboardModel must
 * be set for kind-0 keys and for label drawing.
 */
package com.norletor.phonekeyboard.keyboard.main

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.MainApplication
import keyboard.layout.Key

class ImageKeyboard(context: Context, attrs: AttributeSet?) :
    MainKeyboardV2(context, attrs, R.style.FrogoKeyboardView) {
    override fun getKeyDrawable(key: Key): Drawable? {
        if (key.kind == 0) {
            val assetManager = MainApplication.getInstance().assets
            val name = keyboardModel!!.name

            return BitmapDrawable(
                resources,
                assetManager.open(
                    "theme/" + name + "/key_" +
                            key.keyIndex.mod(keyboardModel!!.keyDrawableList.size) +
                            ".png"
                ).use { BitmapFactory.decodeStream(it) }
            )
        }
        return super.getKeyDrawable(key)
    }

    /**
     * A label is drawn only for key kinds present in the model's keyMap; every other key draws
     * nothing and returns 0.
     */
    override fun drawKeyLabel(key: Key, canvas: Canvas, textPaint: Paint, label: String?): Float {
        return if (keyboardModel!!
                .keyMap.get(key.kind) != null
        )
            super.drawKeyLabel(key, canvas, textPaint, label)
        else
            0f
    }
}
