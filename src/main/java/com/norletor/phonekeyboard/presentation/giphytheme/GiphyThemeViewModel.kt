/*
 * Loads pages of GIF and Pexels themes for the detail screen's list and builds the keyboard theme
 * for one GIF. It also offers helpers that measure a GIF's brightness and copy a theme as a custom
 * one. Pages come from KeyboardRepository on IO and are appended to two state flows that the
 * fragment collects, one page per load call. The repository's theme pages are restarted once, when
 * the view model is created.
 */
package com.norletor.phonekeyboard.presentation.giphytheme

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.image.ImageUtils
import com.bumptech.glide.Glide
import com.norletor.phonekeyboard.data.remote.model.GiphyModel
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardCategory
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import app.keyboard.repository.KeyboardRepository
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper as ComponentContextWrapper
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class GiphyThemeViewModel @Inject constructor(
    private val repo: KeyboardRepository
) : ViewModel() {

    /**
     * Typed as Any, unlike themeItems; it holds whatever getGiphyThemes returns.
     */
    private val _gifItems = MutableStateFlow<List<Any>>(emptyList())
    val gifItems = _gifItems.asStateFlow()

    private val _themeItems = MutableStateFlow<List<KeyboardModel>>(emptyList())
    val themeItems = _themeItems.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    // Each screen's photo and GIF lists start at their first page. On the main thread the restart
    // runs at once, or waits in the lock ahead of this screen's first page.
    init {
        viewModelScope.launch { repo.restartThemePages() }
    }

    /**
     * computeBrightness already returns 0..1, so this result is that value: a white first
     * frame gives 1.0. Returns -1.0 when loading fails or yields no drawable.
     */
    suspend fun loadGifBrightness(context: Context, url: File?): Double {
        return try {

            val mGifDrawable = withContext(Dispatchers.IO) {
                // submit().get() blocks until the GIF decodes, so it is moved to IO; any failure
                // ends in the catch below.
                Glide.with(context).asGif().load(url).submit().get()
            }
            if (mGifDrawable != null) {
                // Only the first frame is measured.
                val b = mGifDrawable.firstFrame
                val brightness = computeBrightness(b)
                brightness
            } else {
                -1.0
            }

        } catch (e: Exception) {
            e.printStackTrace()
            -1.0
        }
    }

    /**
     * Averages luminance over every pixel: blue × 0.0722 + green × 0.7152 + red × 0.2126, divided
     * by 255. A pure red pixel gives 0.2126, and a 2×1 bitmap of one black and one white pixel
     * gives 0.5. Each pixel is read with getPixel, so the cost grows with width × height, and a
     * zero-size bitmap gives NaN from 0.0 / 0.
     */
    fun computeBrightness(b: Bitmap): Double {
        val l = b.height * b.width
        var brightness = 0.0
        for (y in 0 until b.height) {
            for (x in 0 until b.width) {
                val c = b.getPixel(x, y)
                brightness += (Color.blue(c) * 0.0722 + (Color.green(c) * 0.7152 + Color.red(c) * 0.2126)) / 255.0
            }
        }
        return brightness / l
    }

    fun loadThemeGifs(
        keyboardModel: GiphyModel,
        context: ComponentContextWrapper?,
        func: (KeyboardModel) -> Unit
    ) {
        // The theme is made on an IO thread; func gets it on the main thread, and nothing when the
        // GIF could not be had.
        viewModelScope.launch(Dispatchers.IO) {
            // An empty result returns without calling func; a first element that is not a
            // KeyboardModel throws ClassCastException.
            val theme = repo.getThemeGifs(keyboardModel, context).firstOrNull() as KeyboardModel? ?: return@launch
            withContext(Dispatchers.Main) { func(theme) }
        }
    }

    /**
     * Builds a new custom-category theme that takes the original's background GIF, image and
     * color, its key text color and its action tint, with key text size fixed at 22. The id is
     * random in -99999..0, so two copies can share an id; the name is the current time in
     * milliseconds.
     */
    fun copyAsCustomTheme(original: KeyboardModel): KeyboardModel {
        val keyboardBackground = KeyboardModel.KeyboardBackground()
        if (original.keyboardBackground.gifImage != null) {
            keyboardBackground.gifImage = original.keyboardBackground.gifImage
        }
        if (original.keyboardBackground.image != null) {
            keyboardBackground.image = original.keyboardBackground.image
        }
        if (original.keyboardBackground.colorString != null) {
            keyboardBackground.colorString = original.keyboardBackground.colorString
        }
        val model = KeyboardModel(
            -Random.nextInt(0, 100000),
            System.currentTimeMillis().toString(),
            KeyboardModel.CUSTOM_CATEGORY_ID,
            keyboardBackground = keyboardBackground,
            keyTextColor = original.keyTextColor,
            keyTextSize = 22f,
            actionTint = original.actionTint
        )
        ImageUtils.modelDir(model)
        return model
    }

    fun loadThemes(category: KeyboardCategory?) {
        // update appends atomically, so pages from overlapping calls are both kept, in the order
        // they finish.
        if (_gifItems.value.size >= 9999999) return
        viewModelScope.launch(Dispatchers.IO) {
            val page = repo.getGiphyThemes(category)
            _gifItems.update { it + page }
        }
    }

    fun loadPexelsThemes(category: KeyboardCategory?) {
        // update appends atomically, so pages from overlapping calls are both kept, in the order
        // they finish.
        if (_themeItems.value.size >= 9999999) return
        viewModelScope.launch(Dispatchers.IO) {
            val page = repo.getPexelsThemes(category)
            _themeItems.update { it + page }
        }
    }
}
