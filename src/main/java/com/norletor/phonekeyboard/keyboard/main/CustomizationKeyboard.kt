/*
 * A keyboard view whose key backgrounds, label text and text color follow a ButtonConfiguration
 * and a chosen text color. Assigning buttonConfiguration builds a DrawableMap and stores it in
 * drawableMap. An item loads image files from its localPath, and the result is cached per item. A
 * style builds gradient shapes in code. The overridden keyMap, keyDrawableList, filePath and
 * defaultKeyboardBackground read the same configuration, so the parent's drawing code sees one
 * consistent source. Text color flows through customTextColor into the paint and into every key's
 * text color.
 */
package com.norletor.phonekeyboard.keyboard.main

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import app.image.AppPreferences
import app.image.ImageUtils
import app.image.LanguageItems as SpecialFontPicker
import c7.dpToPx
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.MainApplication
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardType
import button.ButtonConfiguration
import button.ButtonStyle
import keyboard.layout.Key
import app.keyboard.item.ItemComponentLocal
import app.fonts.FontCatalog as SpecialFonts
import app.drawable.DrawableMap
import app.drawable.DrawableMapImpl as KeyDrawableMap

open class CustomizationKeyboard(context: Context, attrs: AttributeSet?) : MainKeyboardV2(context, attrs, 0) {
  /**
   * Starts black and applies to every key and to the base paint; setAndValidateTextColor also
   * copies it into textColor and popupTextColor.
   */
  var customTextColor = Color.BLACK
  /**
   * Keyed by the configuration's item, so selecting the same item again reuses its loaded
   * drawables instead of reading the files again. Nothing in this class removes entries.
   */
  var cacheDrawableMap: MutableMap<ItemComponentLocal, DrawableMap> = LinkedHashMap()
  /**
   * Taken from the first catalog font that reports itself selected, once when the view is built;
   * null when no font is selected.
   */
  override var characterMap: Map<String, String>? = SpecialFonts.allFonts().find { it.isSelected() }?.characterMap
  override fun isCustomKeyboardEnabled(): Boolean = true

  /**
   * Assigning a configuration rebuilds drawableMap. Assigning null only stores the value and
   * leaves the previous drawableMap in place.
   */
  var buttonConfiguration: ButtonConfiguration? = null
    set(config) {
      field = config

      if (config == null)
        return

      val frgConfig = config.item
      if (frgConfig != null) {
        // On a cache hit, all of the file loading below is skipped.
        var drawableMap: DrawableMap? = cacheDrawableMap[frgConfig]
        if (drawableMap == null) {
          val keyMap: MutableMap<Int, StateListDrawable> = LinkedHashMap()
          val path = frgConfig.localPath
          for ((filter, value) in frgConfig.getKeyBackgrounds()) {
            val state = StateListDrawable()
            // The pressed state is added before the empty state set, because StateListDrawable
            // uses the first matching entry and an empty set matches every state.
            if (value.imagePressed != null)
              state.addState(intArrayOf(android.R.attr.state_pressed),
                  ImageUtils.loadDrawable(
                      path +
                          "/" + value.imagePressed))
            if (value.image != null)
              state.addState(intArrayOf(),
                  ImageUtils.loadDrawable(
                      path +
                          "/" + value.image))

            keyMap.put(filter, state)
          }
          val dList: MutableList<Drawable?> = ArrayList()
          // One drawable is loaded per file, in the order getDigitPrefixedFiles returns them.
          for (image in frgConfig.getDigitPrefixedFiles()) {
            dList.add(ImageUtils.loadDrawable(path + "/" + image))
          }

          // Built the same way as the per-key entries. It stays null when the item has no default
          // background, and a background with neither image gives an empty StateListDrawable.
          val defaultKeyBackground = frgConfig.getDefaultKeyBackground()
          var defaultBackground: StateListDrawable? = null
          if (defaultKeyBackground != null) {
            defaultBackground = StateListDrawable()

            if (defaultKeyBackground.imagePressed != null) {
              val imagePressed = ImageUtils.loadDrawable(
                  path +
                      "/" + defaultKeyBackground.imagePressed)
              defaultBackground.addState(intArrayOf(android.R.attr.state_pressed), imagePressed)
            }

            if (defaultKeyBackground.image != null) {
              val image = ImageUtils.loadDrawable(
                  path +
                      "/" + defaultKeyBackground.image)
              defaultBackground.addState(intArrayOf(), image)
            }
          }

          // Only the trailing integer differs between keyboard types. This when is used as a
          // value, so it must cover every KeyboardType; a new type needs a branch here.
          drawableMap = when (keyboardType) {
            KeyboardType.CIRCULAR_COLOR
             ->  KeyDrawableMap(keyMap, dList, defaultBackground, 1)

            KeyboardType.IMAGE
             ->  KeyDrawableMap(keyMap, dList, defaultBackground, 3)

            KeyboardType.CIRCULAR_COLOR_INCLUDE_NUMBER
             ->  KeyDrawableMap(keyMap, dList, defaultBackground, 0)

            KeyboardType.CIRCULAR_ROW_COLOR
             ->  KeyDrawableMap(keyMap, dList, defaultBackground, 2)

            KeyboardType.NORMAL
             ->  KeyDrawableMap(keyMap, dList, defaultBackground, 4)
          }

          // The cache key is the item alone, so the same item under a different keyboardType gets
          // back the map built for the first type.
          cacheDrawableMap[frgConfig] = drawableMap
        }

        this.drawableMap = drawableMap
      }

      // This check runs after the item branch, so when both an item and a style are set, the map
      // built here replaces the item's drawableMap.
      if (config.style != null) {
        val defaultMap: MutableMap<Int, StateListDrawable> = LinkedHashMap()
        // Each listed key code gets a pressed and normal gradient pair, and the pair built for
        // code 0 is passed as the default background.
        defaultMap.put(-33, createPressableKeyBackground(-33))
        defaultMap.put(-6, createPressableKeyBackground(-6))
        defaultMap.put(-34, createPressableKeyBackground(-34))
        defaultMap.put(32, createPressableKeyBackground(32))
        defaultMap.put(-4, createPressableKeyBackground(-4))
        defaultMap.put(-2, createPressableKeyBackground(-2))
        defaultMap.put(-1, createPressableKeyBackground(-1))
        defaultMap.put(-5, createPressableKeyBackground(-5))
        drawableMap = KeyDrawableMap(defaultMap, emptyList(), createPressableKeyBackground(0), 4)
      }
    }

  /**
   * Recolors the parent's paint on every call so that text drawn with it follows customTextColor.
   */
  override fun getPaint(): Paint
    {
      val paint = super.getPaint()
      paint.color = customTextColor
      return paint
    }

  /**
   * The label is drawn here only when the key's kind has no keyMap entry or has a TEXT-type entry,
   * and the model sets distanceTextToBottom without listing this kind as an exception; otherwise
   * the parent draws it. The baseline sits that distance, converted from dp, above the row's
   * bottom, with x at half the key width. For example, a rowHeight of 120 px and a distance of 30
   * px give y 90, and that baseline is returned.
   */
  final override fun drawKeyText(key: Key, canvas: Canvas, textPaint: Paint): Float {
    val drawLabel: String = getDrawLabel(key)
    val keyCode = key.kind
    if (keyMap[keyCode] != null && keyMap[keyCode]!!.type != KeyboardModel.KeyBackground.Type.TEXT)
      return super.drawKeyText(key, canvas, textPaint)

    val model = keyboardModel
    if (model?.distanceTextToBottom == null ||
        keyboardModel!!.distanceTextToBottomException.contains(keyCode)) {
      return super.drawKeyText(key, canvas, textPaint)
    }

    val fontHeight = dpToPx(keyboardModel!!.distanceTextToBottom!!.toFloat())
    val startY = (key.rowHeight - fontHeight).toFloat()
    canvas.drawText(drawLabel, (key.width / 2).toFloat(), startY, textPaint)
    return startY
  }

  /**
   * Code 32 shows the current keyboard's name from the picker between angle brackets. Other keys
   * show adjustLabel's result, or an empty string when it returns null.
   */
  private fun getDrawLabel(key: Key): String {
    var label = ""
    if (key.code == 32) {
      label = "<   " + SpecialFontPicker.nameOf(
          AppPreferences.currentKeyboardId) + "   >"
    } else {
      val transformed = adjustLabel(key.label)
      if (transformed != null) {
        label = transformed.toString()
      }
    }
    return label
  }

  /**
   * The item's default background wins even when it is null. A style-only configuration, or no
   * configuration, falls through to the parent.
   */
  override val defaultKeyboardBackground: KeyboardModel.KeyBackground?
    get() {
      if (buttonConfiguration != null) {
        if (buttonConfiguration!!.item != null) return buttonConfiguration!!.item!!.getDefaultKeyBackground()
      }
      return super.defaultKeyboardBackground
    }

  /**
   * Alpha comes from the configuration and is 255 (opaque) when none is set; a null drawable from
   * the parent is returned as is.
   */
  final override fun getKeyDrawable(key: Key): Drawable? {
    val drawable = super.getKeyDrawable(key)
    drawable?.alpha = if (buttonConfiguration != null) buttonConfiguration!!.alpha else 255
    return drawable
  }

  /**
   * Checked in order: the item's backgrounds, then ButtonStyle's default map for a style-only
   * configuration, then the parent's map. drawKeyText reads this to decide who draws the label.
   */
  override val keyMap: Map<Int, KeyboardModel.KeyBackground>
    get() {
      if (buttonConfiguration != null) {
        if (buttonConfiguration!!.item != null)
          return buttonConfiguration!!.item!!.getKeyBackgrounds()
        else if (buttonConfiguration!!.style != null)
          return ButtonStyle.defaultKeyMap()
      }
      return super.keyMap
    }

  /**
   * Empty unless an item is configured; this override never returns the parent's list.
   */
  override val keyDrawableList: List<String>
    get() {
      return if (buttonConfiguration != null && buttonConfiguration!!.item != null) 
        buttonConfiguration!!.item!!.getDigitPrefixedFiles() 
      else 
        emptyList()
    }

  override val filePath: String
    get() {
      return if (buttonConfiguration != null && buttonConfiguration!!.item != null)
        buttonConfiguration!!.item!!.localPath
      else
        super.filePath
    }

  final override fun getKeyTextColor(key: Key): Int {
    return customTextColor
  }

  /**
   * Keeps the custom, key and popup text colors in step. Writing customTextColor directly leaves
   * the other two unchanged.
   */
  fun setAndValidateTextColor(color: Int) {
    customTextColor = color
    textColor = color
    popupTextColor = color
  }

  /**
   * Returns null unless the configuration has a style. A bundled shape is picked by key code and
   * mutated so that the changes below do not reach other users of the same resource, then the
   * style's corner radius is applied. Codes -34 and 0 use the normal fill, replaced by a fixed
   * color while pressed; every other code uses the special fill and stroke whether pressed or not.
   * Each resource must inflate to a GradientDrawable, or the cast throws.
   */
  fun createKeyBackground(keyCode: Int, isPressed: Boolean): GradientDrawable? {
    if (buttonConfiguration != null && buttonConfiguration!!.style != null) {
      val background: Drawable?
      if (keyCode == -34) {
        background = ResourcesCompat.getDrawable(MainApplication.getAppContext().resources,
            R.drawable.button_customization_number, null)
      } else if (keyCode == -33 ||
          keyCode == -6 ||
          keyCode == 0) {
        background = ResourcesCompat.getDrawable(MainApplication.getAppContext().resources,
            R.drawable.button_customization_default, null)
      } else if (keyCode == 32) {
        background = ResourcesCompat.getDrawable(MainApplication.getAppContext().resources,
            R.drawable.button_customization_space, null)
      } else {
        background = ResourcesCompat.getDrawable(MainApplication.getAppContext().resources,
            R.drawable.button_customization_special, null)
      }
      val gradient = background?.mutate() as GradientDrawable
      gradient.setCornerRadius(
          dpToPx(buttonConfiguration!!.style!!.shape.cornerRadius) * 1.0f)

      if (keyCode != -34 && keyCode != 0) {
        gradient.setColor(buttonConfiguration!!.style!!.specialColor)
        gradient.setStroke(dpToPx(1.0f),
            buttonConfiguration!!.style!!.specialStroke)
      } else {
        gradient.setColor(
            if (isPressed) -6709856 else buttonConfiguration!!.style!!.normalColor)
        gradient.setStroke(dpToPx(1.0f),
            buttonConfiguration!!.style!!.normalStroke)
      }
      return gradient
    }
    return null
  }

  /**
   * The pressed entry is added first so that it takes priority over the empty state set, which
   * matches any state.
   */
  fun createPressableKeyBackground(backgroundKey: Int): StateListDrawable {
    val stateList = StateListDrawable()
    stateList.addState(intArrayOf(android.R.attr.state_pressed),
        createKeyBackground(backgroundKey, true))
    stateList.addState(intArrayOf(), createKeyBackground(backgroundKey, false))
    return stateList
  }
}
