/*
 * Holds the customization screen's state in mutable state flows, each exposed read-only, which the
 * fragment collects to redraw the preview keyboard. Creating the view model starts the loaders for
 * key backgrounds, fonts, icons, sounds and popups on the IO dispatcher. A collector also turns a
 * key shape chosen on the Keys tab into the drawn key style. Style edits replace styleState with a
 * modified copy, and a SoundPool owned here plays the preview's key sounds until onCleared
 * releases it.
 */
package com.norletor.phonekeyboard.presentation.custom

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.SoundPool
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.customization.KeysUiState
import com.facebook.imagepipeline.nativecode.c
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardType
import customize.CustomizationStyle
import customize.CustomizationTab
import customize.KeyState
import customize.applyItemComponent
import customize.loadIcons
import customize.loadKeyBackgrounds
import customize.loadKeyFonts
import customize.loadPopups
import customize.loadSounds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import local.ComponentStorage
import app.keyboard.item.ItemComponentLocal
import repository.CustomizationRepository
import source.ListSource
import util.isGifAvailable

class CustomizationViewModel(val repository: CustomizationRepository) : ViewModel() {
    val keyboardModelState = MutableStateFlow<KeyboardModel?>(null)
    val keyboardModelFlow = keyboardModelState.asStateFlow()

    val backgroundPathState = MutableStateFlow<String?>(null)
    val backgroundPathFlow = backgroundPathState.asStateFlow()

    val imagePathState = MutableStateFlow<String?>(null)
    val imagePathFlow = imagePathState.asStateFlow()

    val gifPathState = MutableStateFlow<String?>(null)
    val gifPathFlow = gifPathState.asStateFlow()

    val brightnessState = MutableStateFlow(0f)
    val brightnessFlow = brightnessState.asStateFlow()

    val blurRadiusState = MutableStateFlow(0f)
    val blurRadiusFlow = blurRadiusState.asStateFlow()


    /**
     * Volume for key sounds. The fragment multiplies it by 0.01 for SoundPool, so 50 plays at half
     * volume.
     */
    val sliderValueState = MutableStateFlow(50f)
    val sliderValueFlow = sliderValueState.asStateFlow()

    /**
     * Alpha for the key text colour, where 255 is opaque; setKeyboardColor puts it into each new
     * font colour.
     */
    val textAlphaState = MutableStateFlow(255)
    val textAlphaFlow = textAlphaState.asStateFlow()

    /**
     * With only one stream, a key sound that starts while another is playing stops the earlier
     * one.
     */
    val soundPool = SoundPool.Builder().apply {
        setMaxStreams(1)
        setAudioAttributes(AudioAttributes.Builder().apply {
            setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            setUsage(AudioAttributes.USAGE_GAME)
        }.build())
    }.build()

    /**
     * onKey plays through soundPool only while s is non-null, and onCleared resets it to null.
     */
    var s: Int? = null
    /**
     * While f is true, applyItem ignores every call.
     */
    var f = false
    /**
     * Set by loadPreviewDrawable; the fragment's key effect runs only while it is non-null.
     */
    var u: Drawable? = null

    val styleState = MutableStateFlow(
        CustomizationStyle(
            KeyState(),
            c.t(),
            -13882324
        )
    )
    val styleFlow = styleState.asStateFlow()

    /**
     * Each list is filled by its own loader in init, and applyItem passes whichever list it is
     * given to applyItemComponent.
     */
    val selectedKeyBackgroundState = MutableStateFlow(emptyList<ItemComponentLocal>())
    val selectedKeyBackgroundFlow = selectedKeyBackgroundState.asStateFlow()

    val selectedKeyFontState = MutableStateFlow(emptyList<ItemComponentLocal>())
    val selectedKeyFontFlow = selectedKeyFontState.asStateFlow()

    val selectedIconState = MutableStateFlow(emptyList<ItemComponentLocal>())
    val selectedIconFlow = selectedIconState.asStateFlow()

    val selectedSoundState = MutableStateFlow(emptyList<ItemComponentLocal>())
    val selectedSoundFlow = selectedSoundState.asStateFlow()

    val selectedPopupState = MutableStateFlow(emptyList<ItemComponentLocal>())
    val selectedPopupFlow = selectedPopupState.asStateFlow()

    private val selectedTopBarState = MutableStateFlow(emptyList<ItemComponentLocal>())

    /**
     * When set, updateKeyboardBackground draws this item's first file in place of imagePathFlow.
     */
    val selectedItemState = MutableStateFlow<ItemComponentLocal?>(null)
    val selectedItemFlow = selectedItemState.asStateFlow()

    /** The Keys tab's key images, as its click handler names them. */
    val keyEffectState: MutableStateFlow<List<ItemComponentLocal>>
        get() = selectedKeyBackgroundState

    /** The Fonts tab's fonts, as its click handler names them. */
    val fontState: MutableStateFlow<List<ItemComponentLocal>>
        get() = selectedKeyFontState

    /** The Keys tab's choice; its drawn key style is what the preview keys are drawn with. */
    val keysUiState = MutableStateFlow(KeysUiState())

    /** The colour tab's swatches, the key text colour in use ticked. */
    val colorFlow = styleFlow.map { style ->
        ListSource.getItems().map { it.copy(isSelected = it.color or -0x1000000 == style.fontColor or -0x1000000) }
    }

    /**
     * The five loaders run concurrently on IO, so their lists fill in no fixed order. The
     * keysUiState collector runs on viewModelScope's main dispatcher.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            loadKeyBackgrounds(this@CustomizationViewModel)
        }
        // A key shape chosen on the Keys tab becomes the preview's drawn key style.
        viewModelScope.launch {
            // Only a non-null keyStyle is applied. Applying it clears the image item from
            // keyState, which is the reverse of what applyImageButton does.
            keysUiState.collect { ui ->
                ui.keysState.keyStyle?.let { keyStyle ->
                    styleState.value = styleState.value.copy(
                        keyState = styleState.value.keyState.copy(item = null, keyStyle = keyStyle, styleType = ui.keysState.selectedIndex)
                    )
                }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            loadKeyFonts(this@CustomizationViewModel)
        }
        viewModelScope.launch(Dispatchers.IO) {
            loadIcons(this@CustomizationViewModel)
        }
        viewModelScope.launch(Dispatchers.IO) {
            loadSounds(this@CustomizationViewModel)
        }
        viewModelScope.launch(Dispatchers.IO) {
            loadPopups(this@CustomizationViewModel)
        }
    }

    /**
     * Keeps the colour's RGB but takes alpha from textAlphaState, so 0xFF336699 with alpha 128
     * becomes 0x80336699.
     */
    fun setKeyboardColor(color: Int) {
        styleState.value = styleState.value.copy(
            fontColorChosen = true,
            fontColor = Color.argb(
                textAlphaState.value,
                Color.red(color),
                Color.green(color),
                Color.blue(color)
            )
        )
    }

    fun applyItem(
        item: ItemComponentLocal,
        stateFlow: MutableStateFlow<List<ItemComponentLocal>>,
        onApplied: ((ItemComponentLocal) -> Unit)?
    ) {
        // Calls are dropped while f is true; otherwise applyItemComponent runs on IO with the
        // given list and callback.
        if (f) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            applyItemComponent(item, onApplied, stateFlow, this@CustomizationViewModel)
        }
    }

    // The lens tab is hidden unless the keyboard has a GIF background, so later tabs shift by one
    fun adjustKeyIndex(index: Int): Int {
        // With a GIF background, an index at or past LENS.index moves up by one, so LENS.index
        // itself maps to the next entry. Otherwise the index comes back unchanged.
        return if (isGifBackground() && index >= CustomizationTab.LENS.index) {
            index + 1
        } else {
            index
        }
    }

    /**
     * Returns false when the model, its background or its gifImage is null; otherwise
     * isGifAvailable decides.
     */
    fun isGifBackground(): Boolean {
        val isGifBackground: Boolean =
            keyboardModelFlow.value?.keyboardBackground?.gifImage?.let {
                isGifAvailable(it)
            } ?: false
        return isGifBackground
    }

    /**
     * The path is always stored. When isHasBackground is true, the GIF and image paths are also
     * cleared.
     */
    fun setBackgroundPath(path: String, isHasBackground: Boolean) {
        backgroundPathState.value = path
        if (isHasBackground) {
            gifPathState.value = null
            imagePathState.value = null
        }
    }

    /**
     * This setter and the ones below change only an existing keyStyle. When keyStyle is null, the
     * copy equals the current value, so styleState does not emit.
     */
    fun setStrokeWidth(width: Int) {
        styleState.value = styleState.value.copy(
            keyState = styleState.value.keyState.copy(
                keyStyle = styleState.value.keyState.keyStyle?.copy(
                    strokeWidth = width
                )
            )
        )
    }

    fun setStrokeColor(color: Int) {
        styleState.value = styleState.value.copy(
            keyState = styleState.value.keyState.copy(
                keyStyle = styleState.value.keyState.keyStyle?.copy(
                    strokeColor = color
                )
            )
        )
    }

    fun setBackgroundColor(color: Int) {
        styleState.value = styleState.value.copy(
            keyState = styleState.value.keyState.copy(
                keyStyle = styleState.value.keyState.keyStyle?.copy(
                    backgroundColor = color
                )
            )
        )
    }

    fun setCornerRadius(radius: Int) {
        styleState.value = styleState.value.copy(
            keyState = styleState.value.keyState.copy(
                keyStyle = styleState.value.keyState.keyStyle?.copy(
                    cornerRadius = radius
                )
            )
        )
    }

    /**
     * Sets alphaText inside the key style, which is separate from textAlphaState, the value that
     * setKeyboardColor uses.
     */
    fun setTextAlpha(alpha: Int) {
        styleState.value = styleState.value.copy(
            keyState = styleState.value.keyState.copy(
                keyStyle = styleState.value.keyState.keyStyle?.copy(
                    alphaText = alpha
                )
            )
        )
    }

    /**
     * u is reset first, so an item with no files clears the previous effect.
     * Drawable.createFromPath also gives null when the file can't be decoded.
     */
    fun loadPreviewDrawable(item: ItemComponentLocal) {
        val component = item.item
        val imageUrl = component.listFile.firstOrNull()
        u = null
        if (imageUrl != null) {
            u = Drawable.createFromPath("${ComponentStorage.rootPath}/${component.name}/$imageUrl")
        }
    }

    fun selectItem(item: ItemComponentLocal) {
        styleState.value = styleState.value.copy(
            styleMode = item
        )
    }

    fun applyImageButton(
        imageButton: ItemComponentLocal
    ) {
        // If no model is loaded, the copy is null and the state stays null. A missing keyType
        // falls back to NORMAL.
        val model = keyboardModelState.value?.copy(
            keyMap = imageButton.getKeyBackgrounds(),
            defaultKeyBackground = imageButton.getDefaultKeyBackground(),
            keyDrawableList = imageButton.getDigitPrefixedFiles(),
            keyboardType = imageButton.item.keyType ?: KeyboardType.NORMAL
        )
        keyboardModelState.value = model
        // Key state is rebuilt keeping only styleType, with the image item set and keyStyle
        // cleared, which reverses what the keysUiState collector does.
        styleState.value = styleState.value.copy(
            keyState = KeyState(
                styleType = styleState.value.keyState.styleType
            ).copy(
                item = imageButton,
                keyStyle = null
            )
        )
    }

    override fun onCleared() {
        // s is cleared before the pool is released, so onKey stops passing its value to the
        // released pool.
        s = null
        soundPool.release()
        super.onCleared()
    }
}
