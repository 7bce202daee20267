/*
 * Runs the keyboard input method: it turns key codes from the key view into typed text, editor
 * actions, shift changes and panel switches, and it prepares the theme, fonts, sounds and panels
 * the keyboard shows. Setup is split across several steps. onCreate and the show and setup methods
 * first make sure the bundled font and theme files exist. applyWindowLayout builds the key layout
 * chosen by resolveCurrentLayout and wires the adapters. setupKeyboard loads the current theme
 * model from keyboardModelFlow into the views, the background, the particle effect and the key
 * sound. onKey then uses the keyboard, inputHandler, particleDrawable and soundId left by that
 * setup, and every layout change goes through setKeyboardLayoutDelayed.
 */
package com.norletor.phonekeyboard.service.keyboard.impl

import a3.DefaultInputHandler

import events.EventLogger

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ClipDescription
import android.content.ClipboardManager
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import keyboard.download.EmojiLoadTask
import keyboard.download.PanelItemAdapter

import app.image.AppPreferences
import app.image.ImageUtils
import app.image.LanguageItem
import app.image.LanguageItems
import app.image.Placeholders

import android.view.ViewGroup.LayoutParams as EffectLayoutParams

import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.MainApplication
import com.norletor.phonekeyboard.presentation.MainActivity
import com.norletor.phonekeyboard.service.keyboard.DrariTor
import com.norletor.phonekeyboard.service.keyboard.DrariTorModel
import com.norletor.phonekeyboard.service.keyboard.core.KeyboardFeature
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import com.norletor.phonekeyboard.presentation.sticker.gone
import com.norletor.phonekeyboard.presentation.sticker.visible

import app.view.ViewScopes

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

import java.io.File

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import m7.LayoutSwitchTask

import app.adapter.KeyboardHelper

import app.keyboard.loader.DefaultThemes

import app.analytics.CrashReporter

import p6.DelayedShow

import app.fonts.FontCatalog as Analytics

import rc.HindiInputHandler
import rc.InputHandler
import rc.ThaiInputHandler

import sd.AppSession

import emoji.SuggestionAdapter

import keyboard.AdController
import app.logging.BundleLogger as ClickEventLogger
import keyboard.KeyboardMode

import v3.ViewAction

import app.keyboard.async.CategorySelectionLambda
import app.keyboard.async.ClipboardMonitor
import app.keyboard.async.ImeClickLambda
import app.keyboard.async.ImeCommandRunner
import app.keyboard.async.ImeStateRunnable
import app.keyboard.async.BlurBackgroundCoroutine as InternalCoroutine
import app.keyboard.async.KeyboardClickListener
import app.keyboard.async.KeyboardRefresher
import app.keyboard.async.ShimmerAnimationRunnable
import app.keyboard.async.ThemeNameLogger

import wa.TextItemAdapter

import keyboard.layout.Keyboard as KeyboardLayout

import x5.FeatureFilter

import y3.KeyboardHelperLambda

import app.lambda.ImageIcons
import app.lambda.ListCallback

class KeyboardIMEV2 : AdController(), ClipboardManager.OnPrimaryClipChangedListener {

    /**
     * Key-click player; with setMaxStreams(1), a new play call can take over the stream of a click
     * that is still sounding, so fast typing does not stack sounds.
     */
    val soundPool: SoundPool = SoundPool.Builder().setMaxStreams(1).setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_GAME).build()).build()

    /**
     * Image for the flying particle on each key press; setupKeyboard sets it from the theme, and
     * when it is null onKey draws no particle.
     */
    var particleDrawable: BitmapDrawable? = null
    var drariTorAdapter: ImageIcons? = null
    var clipboardManager: ClipboardManager? = null

    var keyboardBackground: Drawable? = null
    /**
     * Thai and Hindi layouts use shared handler objects, while every other layout gets a fresh
     * DefaultInputHandler; resolveCurrentLayout makes the same choice again whenever the layout is
     * re-resolved.
     */
    var inputHandler: InputHandler =
        when (AppPreferences.currentLayout()) {
            R.xml.keys_letters_thai -> ThaiInputHandler
            R.xml.keys_letters_hindi -> HindiInputHandler
            else -> DefaultInputHandler()
        }

    /**
     * Sound handle returned by soundPool.load; it is null when the theme has no sound file, and
     * then onKey plays nothing.
     */
    var soundId: Int? = null

    companion object {
        /**
         * Read-only view of the current theme model; setupKeyboard reads its value each time, so
         * it always picks up the latest selection.
         */
        val keyboardModelFlow = AppPreferences.currentKeyboardModel.asStateFlow()
        /**
         * Adapters live in the companion object, so they outlive a single service instance;
         * setupAdapters creates each one only when it is still null and then reuses it.
         */
        var quickTextAdapter: TextItemAdapter? = null
        var recentTextAdapter: TextItemAdapter? = null
        var suggestionAdapter: SuggestionAdapter? = null
        var panelItemAdapter: PanelItemAdapter? = null

        // Falls back to the bundled "Theme_Sixteen" when the current theme folder is missing or empty
        fun ensureDefaultTheme() {
            // listFiles returns null when the path is not a readable directory, so a missing
            // folder and an empty folder both trigger the fallback below.
            val files = File(ImageUtils.getThemePath(KeyboardHelper.currentTheme())).listFiles()
            if (files == null || files.isEmpty()) {
                ensureFilesExist()
                // If DefaultThemes has no entry with that name, the assets are still copied but no
                // theme is applied.
                val model = DefaultThemes.themes.firstOrNull { it.name == "Theme_Sixteen" }
                if (model != null) {
                    KeyboardHelper.applyTheme(model)
                }
            }
        }

        // Copies the bundled fonts and default theme into the files directory if they are not there yet
        fun ensureFilesExist() {
            // The presence of this one font file decides whether the whole fonts asset folder is
            // copied again.
            val file = File(MainApplication.appContext().filesDir.absolutePath + "/fonts/robotoMedium.ttf")
            if (!file.exists()) {
                val parentFile = file.parentFile
                if (parentFile == null || !parentFile.exists()) {
                    file.parentFile?.mkdirs()
                }
                Placeholders.copyAssets("fonts", null)
            }
            // Checked separately from the fonts, so a missing default theme folder is restored
            // even when the fonts are already present.
            if (!File(MainApplication.appContext().filesDir.absolutePath + "/Theme_Sixteen").exists()) {
                Placeholders.copyAssets("Theme_Sixteen", null)
            }
        }
    }

    var secondaryBackground: Drawable? = null

    var isReady = true

    fun applyWindowLayout() {
        try {
            // Builds the layout first, because setupAdapters hands keyboard to the main view with
            // a non-null assertion.
            keyboard = KeyboardLayout(this, resolveCurrentLayout(), keyboardOptions)
            setupAdapters(); updateKeyboardView(); invalidateKeyboard()

            // Add bottom margin when it is enabled in the preferences
            panels?.keyboardMain?.let {
                val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                val topMargin = layoutParams.topMargin
                val bottomMargin = if (AppPreferences.isBottomPaddingEnabled) {
                    AppPreferences.bottomPadding()
                } else {
                    0
                }
                // The top margin is kept as it is; only the bottom margin changes, and it is 0
                // when the preference is off. The value is passed through c7.dpToPx before it is
                // applied.
                layoutParams.setMargins(0, topMargin, 0, c7.dpToPx(bottomMargin.toFloat()))
            }
            if (AppPreferences.isHeaderVisible()) {
                panels?.keyboardHeader?.let { it.visible() }
            } else {
                panels?.keyboardHeader?.let { it.gone() }
            }

        } catch (e: Exception) {
            // Any failure while building the layout is printed and swallowed, so the previous
            // keyboard stays on screen.
            e.printStackTrace()
        }

    }

    fun setKeyboardLayoutDelayed(keymap: Int?) {
        // Handler() binds to the calling thread's looper, so the switch runs on that thread after
        // a 1 ms delay rather than inside the current key callback. A null keymap is what code -2
        // passes.
        Handler().postDelayed(LayoutSwitchTask(17, this, keymap), 1)
    }

    override fun onKey(primaryCode: Int) {
        // Plays at full left and right volume, priority 1, no loop and normal rate.
        soundId?.let {
            soundPool.play(it, 1f, 1f, 1, 0, 1f)
        }
        // Let a particle fly off the pressed key
        keyboard?.keys?.find { it?.code == primaryCode }?.let {
            particleDrawable?.let { particle ->
                val k = it.x + (it.width / 2);val l = it.y + (it.rowHeight / 2)
                val unlockPiece = ImageView(this)
                unlockPiece.x = k.toFloat();unlockPiece.y = l.toFloat()
                // The particle is a 30 dp square added to the effect container above the keys.
                unlockPiece.layoutParams = EffectLayoutParams(c7.dpToPx(30.0f), c7.dpToPx(30.0f))
                unlockPiece.setImageDrawable(particle);panels?.effectContainer?.addView(unlockPiece)
                // Each axis picks a random sign, so the particle drifts 40 dp left or right and
                // 100 dp up or down while it fades from alpha 1 to 0 over 500 ms.
                val translationX = ObjectAnimator.ofFloat(
                    unlockPiece, "translationX", k.toFloat() + (c7.dpToPx(40F) * if (Random.nextBoolean()) 1 else -1)
                )
                val translationY = ObjectAnimator.ofFloat(
                    unlockPiece,
                    "translationY",
                    l.toFloat() + (c7.dpToPx(100F) * if (Random.nextBoolean()) 1 else -1)
                )
                val alpha = ObjectAnimator.ofFloat(unlockPiece, "alpha", 1.0f, 0.0f)
                AnimatorSet().apply {
                    playTogether(translationX, translationY, alpha)
                    duration = 500
                    addListener(DelayedShow(this@KeyboardIMEV2, unlockPiece, 2))
                    start()
                }
            }
        };val inputConnection = currentInputConnection!!;val keyboard = keyboard ?: return
        if (primaryCode != -1) {
            // Any key other than shift clears lastKeyTime, so a shift tap that follows another key
            // can never count as a double tap.
            lastKeyTime = 0
        }
        when (primaryCode) {
            -35 -> {
                // Code -35 opens the language panel and reloads its list.
                setMode(KeyboardMode.LANGUAGE)
                panels?.languageKeyboard?.loadLanguages()
            }
            -6 -> {
                // Code -6 logs the emoji click twice, once directly and once through a coroutine
                // on the default dispatcher, then shows the emoji panel and starts its loader.
                EventLogger.log(Firebase.analytics, "scKeyboard_Emoji_CLICK")
                ViewScopes.launchInScope(CoroutineScope(Dispatchers.Default), ClickEventLogger("scKeyboard_Emoji_CLICK", null, null))
                setMode(KeyboardMode.EMOJI)
                panels?.emojiKeyboard?.viewModel?.let { viewModel ->
                    viewModel.coroutineScope.launch(Dispatchers.Default, block = EmojiLoadTask(viewModel, null))
                }
            }
            -5 -> {
                // Code -5 deletes. A one-shot shift (state 1) is cancelled first, and every key is
                // redrawn so the caps look goes away.
                if (keyboard.shiftState == 1) {
                    keyboard.shiftState = 0
                    invalidateKeyboard()
                    panels?.keyboardMain?.let { main ->
                        for (index in 0..main.mKeys.size) {
                            main.invalidateKey(index)
                        }
                    }
                }
                // With no selection, one DEL down/up pair removes one character. With a selection,
                // committing an empty string replaces the selected text.
                if (TextUtils.isEmpty(inputConnection.getSelectedText(0))) {
                    inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                    inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
                } else {
                    inputConnection.commitText("", 1)
                }
                if (inputConnection != currentInputConnection) {
                    inputConnection.deleteSurroundingText(1, 0)
                }
            }
            -4 -> {
                // Code -4 is enter. For example, imeOptions carrying IME_ACTION_SEARCH without
                // IME_FLAG_NO_ENTER_ACTION gives action 3, so the editor runs its search action;
                // with the flag set, a plain ENTER key event is sent instead.
                val action = if ((currentInputEditorInfo.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
                    EditorInfo.IME_ACTION_NONE
                } else {
                    currentInputEditorInfo.imeOptions and EditorInfo.IME_MASK_ACTION
                }
                if (action != EditorInfo.IME_ACTION_NONE) {
                    inputConnection.performEditorAction(action)
                } else {
                    inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
                    inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
                }
                if (inputConnection != currentInputConnection) {
                    inputConnection.commitText("\n", 1)
                }
            }
            -2 -> {
                // Code -2 switches layouts with no explicit keymap.
                setKeyboardLayoutDelayed(null)
            }
            -1 -> {
                // Code -1 is shift. On the letters layout (type 0) it cycles the shift state; on
                // the symbol layouts it flips between the normal and shifted symbol sheets.
                if (currentLayoutType == 0) {
                    // From caps lock (2), any tap goes back to 0. Otherwise, a second tap within
                    // doubleTapTimeout of the last shift tap locks caps, and a single tap toggles
                    // between 0 and 1.
                    if (keyboard.shiftState == 2) {
                        keyboard.shiftState = 0
                    } else if (System.currentTimeMillis() - lastKeyTime < doubleTapTimeout) {
                        // Double tap on shift locks the capitals
                        this.keyboard!!.shiftState = 2
                    } else if (this.keyboard!!.shiftState == 1) {
                        this.keyboard!!.shiftState = 0
                    } else if (this.keyboard!!.shiftState == 0) {
                        this.keyboard!!.shiftState = 1
                    }
                    // Records the time of this shift tap for the double-tap check above.
                    lastKeyTime = System.currentTimeMillis()
                    invalidateKeyboard()
                    panels?.keyboardMain?.let { main ->
                        for (index in 0..main.mKeys.size) {
                            main.invalidateKey(index)
                        }
                    }
                } else {
                    val layout: Int
                    // Symbols go to shifted symbols and back. Any other non-letter layout type
                    // also lands on the plain symbols sheet.
                    if (currentLayoutType == symbolsLayoutType) {
                        currentLayoutType = symbolsShiftLayoutType
                        layout = R.xml.keys_symbols_shift
                    } else {
                        currentLayoutType = symbolsLayoutType
                        layout = R.xml.keys_symbols
                    }
                    setKeyboardLayoutDelayed(layout)
                }
            }
            else -> {
                // Any other code is treated as a character. With shift active (state 1 or 2), the
                // input handler supplies the shifted text instead of the plain character.
                val c = primaryCode.toChar()
                var codeString = c.toString()
                if (this.keyboard!!.shiftState > 0) {
                    codeString = inputHandler.shiftedText(c)
                }
                // Map the character through the selected special font
                val font = Analytics.allFonts().firstOrNull { it.name == AppPreferences.currentDrariTor() }
                // If no font matches the saved name, the first font is used, so allFonts must not
                // be empty or first() throws. A character with no entry in the map is typed
                // unchanged.
                val mapped = (font ?: Analytics.allFonts().first()).characterMap[codeString]
                if (mapped != null) {
                    codeString = mapped
                }
                // The input handler does the commit, which lets the Thai and Hindi handlers treat
                // text differently from the default one.
                inputHandler.commitText(codeString, inputConnection, currentInputEditorInfo)
                // A one-shot shift only lasts for one letter on the letters layout; caps lock
                // (state 2) is left alone.
                if (this.keyboard!!.shiftState == 1 && currentLayoutType == 0) {
                    this.keyboard!!.shiftState = 0
                    invalidateKeyboard()
                    panels?.keyboardMain?.let { main ->
                        for (index in 0..main.mKeys.size) {
                            main.invalidateKey(index)
                        }
                    }
                }
            }
        }
        // Shift presses skip updateShift so the state just chosen is not overwritten right away.
        if (primaryCode != -1) {
            updateShift()
        }
    }

    override fun setupKeyboard() {
        // Theme files are restored before the model is read, so the theme folder exists when its
        // resources and sound are loaded below.
        ensureFilesExist();ensureDefaultTheme()
        panels?.keyboardMain?.keyboardModel = keyboardModelFlow.value
        panels?.keyboardMain?.let {
            try {
                val keyboardModel = it.keyboardModel
                // Theme resources are loaded only once per view; a view that already has them is
                // not reloaded here.
                if (keyboardModel != null && it.themeResources == null) {
                    val context = it.context
                    it.themeResources = ThemeResources.load(keyboardModel, context)
                    it.refresh()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.getInstance().recordException(e)
                // The model name is logged with the exception, so a failing theme can be
                // identified from the report.
                CrashReporter.getInstance().log(it.keyboardModel?.name ?: "")
            }
        }
        panels?.keyboardMain?.let {
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            val topMargin = layoutParams.topMargin
            val bottomMargin = if (AppPreferences.isBottomPaddingEnabled) {
                AppPreferences.bottomPadding()
            } else 0
            layoutParams.setMargins(0, topMargin, 0, c7.dpToPx(bottomMargin.toFloat()))
            // Assigning the params back makes the view apply the new margins.
            it.layoutParams = layoutParams
        }
        // The font bar adapter is built once per instance and reused on later setups.
        if (drariTorAdapter == null) {
            drariTorAdapter = ImageIcons(ImeClickLambda(this, 0))
        }
        panels?.fontBar?.fontList?.adapter = drariTorAdapter
        panels?.fontBar?.fontList?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val model = keyboardModelFlow.value
        // The sticker tint uses actionTint when the model has one, otherwise the key text color.
        panels?.keyboardSticker?.setTint(Placeholders.parseColor(model.actionTint ?: model.keyTextColor))
        particleDrawable = model.getDrawableEffect()
        keyboardBackground = model.getDrawableFromBackground()
        val model1 = keyboardModelFlow.value
        // Finishes theme work on the default dispatcher with the same model value, so the main
        // thread does not wait for it.
        serviceScope.launch(Dispatchers.Default, block = InternalCoroutine(this, model1, null) as suspend CoroutineScope.() -> Unit)
        panels?.backgroundView?.background = keyboardBackground
        panels?.root?.post(ImeStateRunnable(this, 0))
        // The uppercase name is tried only when the lowercase file is missing, since file names
        // are case sensitive on the device.
        var file = File(ImageUtils.getThemePath(model), "sound.mp3")
        if (!file.exists()) {
            file = File(ImageUtils.getThemePath(model), "sound.MP3")
        }
        if (file.exists()) {
            try {
                // The previous sound is unloaded before the new one loads, so repeated setups do
                // not pile up sounds in the pool.
                soundId?.let { soundPool.unload(it) }
                soundId = soundPool.load(file.absolutePath, 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            soundId = null
        }
    }
    /**
     * Only delegates to the framework; window setup is unchanged.
     */
    override fun onConfigureWindow(window: Window?, isFullscreen: Boolean, candidatesVisibility: Boolean) {
        super.onConfigureWindow(window, isFullscreen, candidatesVisibility)
    }
    override fun showMainKeyboardBase() {
        // Makes sure the theme files exist before the main view refreshes with them.
        ensureFilesExist();ensureDefaultTheme()
        panels?.let {
            it.keyboardMain.visible()     // Show keyboard
            if (AppPreferences.isHeaderVisible()) {
                it.keyboardHeader.visible()
            } else {
                it.keyboardHeader.gone()
            }
            // The sticker, emoji and speech panels are hidden, so only the main keys and the
            // optional header stay visible.
            it.keyboardSticker.gone()
            it.emojiKeyboard?.let { emojiKeyboard -> emojiKeyboard.gone() }
            it.speechRecognizerKeyboard?.let { speechKeyboard -> speechKeyboard.gone() }
            it.keyboardMain.refresh()
            // Resets the emoji list to the top, so the next time it opens it starts at the first
            // item.
            it.emojiKeyboard?.binding?.emojiList?.scrollToPosition(0)
        }
        setMode(KeyboardMode.MAIN)
    }
    override fun resolveCurrentLayout(): Int {
        // Picks the input handler for the stored layout again before that layout is checked, so
        // the handler follows every re-resolve.
        inputHandler =
            when (AppPreferences.currentLayout()) {
                R.xml.keys_letters_thai -> ThaiInputHandler
                R.xml.keys_letters_hindi -> HindiInputHandler
                else -> DefaultInputHandler()
            }

        // The stored layout is kept only if it still belongs to one of the enabled languages.
        if (AppPreferences.languages().any { it.layoutId == AppPreferences.currentLayout() }) {
            return AppPreferences.currentLayout()
        }
        val first = AppPreferences.languages().firstOrNull()
        // Otherwise the first enabled language is used. If none are enabled, English QWERTY and
        // QWERTZ are saved as the language list and QWERTY is chosen. For example, a stored Thai
        // layout with only English enabled resolves to the English layout id.
        val layout = if (first != null) {
            first.layoutId
        } else {
            val layouts = listOf(
                LanguageItem(
                    MainApplication
                        .appContext()
                        .getString(R.string.translation_english),
                    R.xml.keys_letters_qwerty,
                ),
                LanguageItem("QWERTZ", R.xml.keys_letters_english_qwertz),
            )
            AppPreferences.setLanguages(layouts)
            R.xml.keys_letters_qwerty
        }
        AppPreferences.setCurrentLayout(layout)
        // Returns the value read back from preferences after saving it.
        return AppPreferences.currentLayout()
    }

    override fun setupAdapters() {
        // Requires keyboard to be built already; applyWindowLayout creates it just before calling
        // this method.
        panels?.keyboardMain?.setKeyboard(keyboard!!)
        panels?.let {
            it.textPanelButton.setOnClickListener(KeyboardClickListener(this, 12))
            it.textPanelTitle.run {
                setOnClickListener(KeyboardClickListener(this@KeyboardIMEV2, 13))
                // Starts the title shimmer after the view is laid out.
                post(ShimmerAnimationRunnable(this, 0))
            }
            it.textPanelSecondaryButton.setOnClickListener(KeyboardClickListener(this, 14))
            if (quickTextAdapter == null) {
                // Each text list gets two CategorySelectionLambda callbacks bound to the same
                // panels, with distinct integers 0 to 3 across the two lists.
                quickTextAdapter = TextItemAdapter(CategorySelectionLambda(it, 0), CategorySelectionLambda(it,1))
            }
            it.quickTextList.adapter = quickTextAdapter
            if (recentTextAdapter == null) {
                recentTextAdapter = TextItemAdapter(CategorySelectionLambda(it, 2), CategorySelectionLambda(it,3))
            }
            it.recentTextList.adapter = recentTextAdapter
            if (suggestionAdapter ==  null) {
                suggestionAdapter = SuggestionAdapter(ImeClickLambda(this, 2), KeyboardHelperLambda(this, 10))
            }
            it.textPanelMoreButton.setOnClickListener(KeyboardClickListener(this@KeyboardIMEV2, 15))
            if (panelItemAdapter == null) {
                panelItemAdapter = PanelItemAdapter(ImeClickLambda(this, 1))
                // categoryAdapter is assigned only when the panel adapter is first created, and it
                // then keeps pointing at that shared adapter.
                categoryAdapter = panelItemAdapter
            }
            it.panelItemList.adapter = panelItemAdapter
            it.suggestionList.adapter = suggestionAdapter
        }
    }

    override fun setupClickListeners() {

        val features = emptyList<KeyboardFeature>().sortedWith(FeatureFilter(8)).filter { it.state }

        if (features.size <= 4) {
            emptyList<KeyboardFeature>().sortedWith(FeatureFilter(8)).filter { it.state }.size
        } else {
            emptyList<KeyboardFeature>().sortedWith(FeatureFilter(8)).filter { it.state }.size
        }

        // Setup all view listeners
        panels?.featureButtonFirst?.setOnClickListener(KeyboardClickListener(this,0 ))
        panels?.featureButtonSecond?.setOnClickListener(KeyboardClickListener(this,3 ))
        panels?.featureButtonThird?.setOnClickListener(KeyboardClickListener(this,4 ))
        panels?.featureButtonFourth?.setOnClickListener(KeyboardClickListener(this,5 ))
        panels?.keyboardSticker?.onClickSticker = ImeClickLambda(this, 3)
        panels?.speechRecognizerKeyboard?.onRecordClick = ImeCommandRunner(this, 2)
        panels?.languageKeyboard?.setOnLanguageClick(ImeClickLambda(this, 4))
        panels?.toolbarButtonFirst?.setOnClickListener(KeyboardClickListener(this,6 ))
        panels?.toolbarButtonSecond?.setOnClickListener(KeyboardClickListener(this,7 ))
        panels?.toolbarButtonThird?.setOnClickListener(KeyboardClickListener(this,8 ))
        panels?.toolbarButtonFourth?.setOnClickListener(KeyboardClickListener(this,9 ))
        panels?.toolbarButtonFifth?.setOnClickListener(KeyboardClickListener(this,10 ))
        panels?.toolbarButtonSixth?.setOnClickListener(KeyboardClickListener(this,11 ))

        panels?.fontBar?.fontBarIcon?.setOnClickListener(KeyboardClickListener(this,1 ))
        // Syncs the normal-font indicator with the saved font name before its button is wired.
        updateNormalButtonState()

        panels?.fontBar?.normalFontHeader?.normalFontButton?.setOnClickListener(KeyboardClickListener(this,2 ))
    }

    fun applyFont(drariTor: DrariTor) {
        // A font that has not been applied sends the user to the app's home screen instead;
        // nothing changes on the keyboard.
        if (!drariTor.hasBeenApplied()) {
            navigateToHome()
            return
        }
        // The font name is saved before the lists refresh, because refreshFontLists and onKey both
        // read it back from preferences.
        AppPreferences.setCurrentDrariTor(drariTor.name)
        KeyboardHelper.imeInstance()?.refreshFontLists()
        panels?.keyboardMain?.characterMap = drariTor.characterMap
        invalidateKeyboard()
    }
    fun updateNormalButtonState() {
        panels?.fontBar?.normalFontHeader?.let {
            // The indicator is selected only when the saved font name is exactly "Normal".
            val isSelected = AppPreferences.currentDrariTor() == "Normal"
            it.normalFontIndicator.isSelected = isSelected
        }
    }
    fun navigateToHome() {
        val manager = MainApplication.activityTracker
        // When an app activity is in the foreground, the home screen is opened through its
        // NavController, popping any existing home entry with inclusive set so the back stack
        // holds one home screen. Position 2 is passed as position_go_to.
        if (manager.isInForeground()) {
            // Activity is running, use NavController
            (manager.currentActivity as MainActivity?)?.let { activity ->
                val navController = activity.findNavController(R.id.fragmentContainer)
                navController?.navigate(
                    R.id.homeFragment,
                    bundleOf("position_go_to" to 2),
                    NavOptions.Builder()
                        .setPopUpTo(R.id.homeFragment, true)
                        .build(),
                )
            }
            return
        }
        // Otherwise a deep-link PendingIntent is built and sent, which launches the app at the
        // home destination with the same argument.
        NavDeepLinkBuilder(this)
            .setGraph(R.navigation.navigation_graph)
            .setDestination(R.id.homeFragment)
            .setArguments(bundleOf("position_go_to" to 2))
            .createPendingIntent()
            .send()

    }

    fun openThemePreview(model: KeyboardModel) {
        // Marks the session so the preview screen can tell it was opened from the keyboard.
        AppSession.getInstance().currentState().openedFromKeyboard = true
        val analytics = Firebase.analytics
        val bundle = Bundle()
        // The event value joins category and name with an underscore; for example, category 3 and
        // name Neon give "3_Neon".
        bundle.putString("themeName", "${model.categoryId}_${model.name}")
        analytics.logEvent("scThemeFromKeyboard", bundle)
        ViewScopes.launchInScope(CoroutineScope(Dispatchers.Default), ThemeNameLogger("scThemeFromKeyboard", null, null, model))
        val manager = MainApplication.activityTracker
        if (manager.isInForeground()) {
            (manager.currentActivity as MainActivity?)?.let { activity ->
                val navController = activity.findNavController(R.id.fragmentContainer)
                // Unlike navigateToHome, no pop-up is set, so the preview is pushed on top of the
                // current screen.
                navController?.navigate(
                    R.id.themePreviewFragment,
                    bundleOf("THEME_MODEL_KEY" to model),
                )
            }
            return
        }
        NavDeepLinkBuilder(this)
            .setGraph(R.navigation.navigation_graph)
            .setDestination(R.id.themePreviewFragment)
            .setArguments(bundleOf("THEME_MODEL_KEY" to model))
            .createPendingIntent()
            .send()
    }

    fun refreshFontLists() {
        drariTorAdapter?.let { adapter ->
            val rawFonts = Analytics.barFonts()

            // Every font is wrapped and its selected, applied and favorite flags are copied from
            // the font itself before sorting. The font bar shows the bar subset, and the font
            // keyboard panel below shows all fonts.
            val result = rawFonts
                .map { font -> DrariTorModel(font) }
                .map { item -> item.copy(isSelected = item.font.isSelected(), hasBeenApplied = item.font.hasBeenApplied(), isFavorite = item.font.isFavorite()) }
                .sortedWith(com.applovin.exoplayer2.g.f.e_2(12))

            // The differ compares the new list with the old one off the main thread, and the
            // callback runs once the new list is in place.
            adapter.differ.submitList(result, ListCallback(1, ImeCommandRunner(this, 0)))
        }

        panels?.drariTorKeyboard?.let { fontKeyboard ->
            fontKeyboard.contentAdapter?.let { adapter ->
                val rawFonts = Analytics.allFonts()

                val result = rawFonts
                    .map { font -> DrariTorModel(font) }
                    .map { item -> item.copy(isSelected = item.font.isSelected(), hasBeenApplied = item.font.hasBeenApplied(), isFavorite = item.font.isFavorite()) }
                    .sortedWith(com.applovin.exoplayer2.g.f.e_2(12))

                adapter.differ.submitList(result, ListCallback(0, ViewAction(fontKeyboard, 5)))
            }
        }

        // Runs after both submissions are requested, so the normal-font indicator matches the
        // saved font name.
        updateNormalButtonState()
    }
    override fun onEvaluateFullscreenMode(): Boolean {
        // Returning false keeps the keyboard out of fullscreen extract mode, even in landscape.
        return false
    }

    override fun onWindowShown() {
        onWindowShownBase()
    }

    /**
     * Set once a space swipe switches language; onSpaceSwiped ignores further swipes while it is
     * true.
     */
    var isSpaceSwipeHandled = false
    override fun onStartInput(attribute: EditorInfo?, restarting: Boolean) {

        onStartInputBase(attribute, restarting)

        // A null attribute ends the method right after the base setup; otherwise it reads the MIME
        // types the editor accepts, with an empty array when none are declared.
        val imeOptions = EditorInfoCompat.getContentMimeTypes(attribute ?: return) ?: arrayOf()
        for (element in imeOptions) {
            if (ClipDescription.compareMimeTypes(element, "image/gif")) return
        }
    }

    override fun onDestroy() {
        // Releases the sound pool and unregisters the clipboard listener before the base teardown.
        soundPool.release()
        clipboardManager?.removePrimaryClipChangedListener(this)

        super.onDestroy()
    }


    override fun onCreate() {
        // Bundled files are restored before super.onCreate, so base setup finds the fonts and
        // theme on disk.
        ensureFilesExist();ensureDefaultTheme()
        serviceScope.launch(Dispatchers.Default, block = KeyboardRefresher(this, null) as suspend CoroutineScope.() -> Unit)

        super.onCreate()

        // Registered after the base setup, so clipboard changes reach onPrimaryClipChanged for the
        // service's lifetime.
        clipboardManager = getSystemService(ClipboardManager::class.java)
        clipboardManager
            ?.addPrimaryClipChangedListener(
                this,
            )
    }

    override fun onPrimaryClipChanged() {
        // The listener unregisters itself before handing the change to ClipboardMonitor in the
        // service scope, so later clip changes do not call back here on their own.
        clipboardManager?.removePrimaryClipChangedListener(this)
        serviceScope.launch(block = ClipboardMonitor(this, null))
    }

    override fun onSpaceSwiped(isLeftSwipe: Boolean) {
        if (isSpaceSwipeHandled) {
            return
        }


        // Swipes count only while the main view reports a long press on space.
        panels?.keyboardMain?.takeIf {

            it.mIsLongPressingSpace
        }?.let {
            isSpaceSwipeHandled = true
            val languages = AppPreferences.languages()
            // first throws if the current layout is not among the enabled languages, so the
            // current layout must be one of them.
            val currentIndex = languages.indexOf(languages.first { it.layoutId == AppPreferences.currentLayout() })
            // A left swipe moves forward and a right swipe moves back, both wrapping around. With
            // three languages, index 2 moves left to 0, and index 0 moves right to 2.
            val nextIndex =
                if (isLeftSwipe) {
                    // Go to next language or loop to first if at end
                    if (currentIndex == languages.size - 1) {
                        0
                    } else {
                        currentIndex + 1
                    }
                } else {
                    // Go to previous language or loop to last if at beginning
                    if (currentIndex == 0) {
                        languages.size - 1
                    } else {
                        currentIndex - 1
                    }
                }
            AppPreferences.setCurrentLayout(languages[nextIndex].layoutId)
            // resolveCurrentLayout also picks the matching input handler for the new layout before
            // the delayed switch.
            setKeyboardLayoutDelayed(resolveCurrentLayout())
            val newLanguage = LanguageItems.nameOf(AppPreferences.currentLayout())
            Placeholders.log("After swipe: $newLanguage")
            // Runs the state update half a second after the switch is posted.
            Handler().postDelayed(ImeStateRunnable(this, 1), 500)
        }
    }
}
