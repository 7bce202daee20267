package keyboard

import keyboard.download.CategoryAdapter
import adapters.ItemAdapter
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.EditorInfo
import app.adapter.KeyboardHelper
import app.keyboard.layout.KeyboardLayout
import app.keyboard.repository.KeyboardRepository
import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import databinding.KeyboardPanels
import keyboard.download.KeyboardViewModel
import keyboard.layout.Keyboard
import app.keyboard.async.ImageTextCategoriesLoader
import app.keyboard.async.ImageTextListLoader
import com.norletor.phonekeyboard.keyboard.imagetext.ImageTextCategories
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The input-method service's own base between KeyboardIMEV2 and the Hilt base: the keyboard
 * state KeyboardIMEV2 works on (key layout, shift timing, the panel shown), the panel switching,
 * and BaseKeyboardService's hooks. KeyboardIMEV2 supplies the theme, the layouts and the
 * listeners.
 */
abstract class AdController : Hilt_KeyboardIMEV2() {

    /** The input view's binding, set by BaseKeyboardService.inflateInputView. */
    val panels: KeyboardPanels? get() = viewBinding
    val keyboardBinding: KeyboardPanels? get() = viewBinding

    /**
     * The key layout on the main keyboard. It is BaseKeyboardService's currentKeyboard, so the
     * shift key, auto-caps and the layout chosen for the editor all act on one object.
     */
    var keyboard: Keyboard?
        get() = currentKeyboard
        set(value) {
            currentKeyboard = value
        }

    /** The editor's action bits, passed to each new key layout (they pick the enter key). */
    val keyboardOptions: Int get() = imeOptions

    @JvmField
    val serviceScope: CoroutineScope = scope

    private var keyboardViewModel: KeyboardViewModel? = null

    override fun getViewModel(): KeyboardViewModel =
        keyboardViewModel ?: KeyboardViewModel(scope).also { keyboardViewModel = it }

    /** The panel shown now. */
    val layoutState = MutableStateFlow(KeyboardMode.MAIN)

    /** Set when the user picks a special font from the header. */
    val fontSelectionState = MutableStateFlow(false)

    /** Themes pushed to the running keyboard (ObserveTCoroutine applies each). */
    val updates = MutableSharedFlow<KeyboardModel>(extraBufferCapacity = 1)

    /** Panels asked for from outside the keys (ObserveRCoroutine shows each). */
    val events = MutableSharedFlow<KeyboardMode>(extraBufferCapacity = 1)

    /** Time of the last shift tap; 0 after any other key. */
    var lastKeyTime = 0L

    /** Two shift taps closer than this lock the capitals. */
    val doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout().toLong()

    /** 0 on the letters, symbolsLayoutType or symbolsShiftLayoutType on the symbol pages. */
    var currentLayoutType = 0
    val symbolsLayoutType = 1
    val symbolsShiftLayoutType = 2

    /** False until the first clip has been seen; that first clip is not saved. */
    var clipboardPrimed = false

    companion object {
        @JvmField
        var categoryAdapter: CategoryAdapter? = null

        @JvmField
        var fontAdapter: ItemAdapter? = null

        @JvmField
        var themeAdapter: ItemAdapter? = null
    }

    abstract fun setupKeyboard()

    abstract fun showMainKeyboardBase()

    abstract fun resolveCurrentLayout(): Int

    abstract fun setupAdapters()

    abstract fun onSpaceSwiped(isLeftSwipe: Boolean)

    /** The injected repository; taken from the component when asked for before onCreate injects it. */
    fun getRepository(): KeyboardRepository = keyboardRepository
        ?: ((generatedComponent() as metadata.ServiceComponentImpl).singletonComponent.keyboardRepositoryProvider.get() as KeyboardRepository)

    /**
     * Shows the panel of mode in the panel area, hiding the others; MAIN shows the main keyboard
     * instead. The bottom bar (back to letters, delete and the panel's own list) is shown with
     * every panel but the main keyboard.
     */
    fun setMode(mode: KeyboardMode) {
        layoutState.value = mode
        val p = panels ?: return
        val layout = mode.layout
        val main = layout == KeyboardLayout.MAIN
        p.clKeyboardMainContainer.visibility = if (main) View.VISIBLE else View.GONE
        p.flItemContainer.visibility = if (main) View.GONE else View.VISIBLE
        p.clBottomView.visibility = if (main) View.GONE else View.VISIBLE
        val shown = mapOf(
            KeyboardLayout.EMOJI to p.keyboardEmoji,
            KeyboardLayout.LANGUAGE to p.keyboardLanguage,
            KeyboardLayout.SPECIAL_FONT to p.keyboardSpecialFont,
            KeyboardLayout.CLIPBOARD to p.keyboardClipboard,
            KeyboardLayout.SPEECH_RECOGNIZER to p.keyboardRecognizer,
            KeyboardLayout.TEXT_ART to p.keyboardTextArt,
            KeyboardLayout.KAOMOJI to p.keyboardKaomoji,
            KeyboardLayout.GIPHY to p.keyboardGiphy,
            KeyboardLayout.CHOOSE_THEME to p.keyboardChooseTheme,
        )
        for ((panelLayout, panel) in shown) {
            panel.visibility = if (panelLayout == layout) View.VISIBLE else View.GONE
        }
        p.keyboardSticker.visibility = View.GONE
        p.rvEmojiCategoryAdapter.visibility = if (layout == KeyboardLayout.EMOJI) View.VISIBLE else View.GONE
        p.rvTalleTorCategoryList.visibility = if (layout == KeyboardLayout.TEXT_ART) View.VISIBLE else View.GONE
        p.rvKaomojiCategoryList.visibility = if (layout == KeyboardLayout.KAOMOJI) View.VISIBLE else View.GONE
        p.rvStickerThumbnail.visibility = View.GONE
        p.tvLanguageMore.visibility = if (layout == KeyboardLayout.LANGUAGE) View.VISIBLE else View.GONE
    }

    fun showLayout(layout: KeyboardLayout) {
        setMode(KeyboardMode(layout))
    }

    /** Auto-caps after a key on the letters. */
    fun updateShift() {
        if (currentLayoutType == 0) updateAutoCaps()
    }

    /** Redraws every key of the main keyboard (shift state, special font). */
    fun invalidateKeyboard() {
        panels?.keyboardMain?.invalidateAllKeys()
    }

    /** Lays the main keyboard out again after its key layout changed. */
    fun updateKeyboardView() {
        panels?.keyboardMain?.requestLayout()
    }

    fun showMainKeyboard() {
        showMainKeyboardBase()
    }

    /** Makes model the keyboard's theme and shows the main keyboard in it. */
    fun applyTheme(model: KeyboardModel) {
        KeyboardHelper.applyTheme(model)
        panels?.keyboardMain?.themeResources = null
        setupKeyboard()
        showMainKeyboard()
    }

    /** Loads the current theme onto the main keyboard again (its files may have changed). */
    fun refreshTheme() {
        panels?.keyboardMain?.themeResources = null
        setupKeyboard()
        invalidateKeyboard()
    }

    /** A locked font is unlocked in the app: the user is sent there. */
    fun requestFontUnlock() {
        (this as KeyboardIMEV2).navigateToHome()
    }

    fun onWindowShownBase() {
        handleWindowShown()
    }

    fun onStartInputBase(attribute: EditorInfo?, restarting: Boolean) {
        handleStartInput(attribute, restarting)
    }

    override fun getKeyboardLayoutId(): Int = resolveCurrentLayout()

    /** Applies the theme to the input view's keyboard, which was just built with the settings now stored. */
    override fun initViews() {
        builtSettings = keyboardSettings()
        setupKeyboard()
    }

    /** Puts the layout chosen for the editor on the main keyboard, with its listeners. */
    override fun setupKeyboardListeners() {
        currentLayoutType = if (keyboardMode == 0) 0 else symbolsLayoutType
        if (keyboard != null) setupAdapters()
        if (textCategoriesLoading == null && panels != null) loadTextCategories()
    }

    private var textCategoriesLoading: kotlinx.coroutines.Job? = null

    /**
     * Loads the text-art and kaomoji categories (ImageTextListLoader, ImageTextCategoriesLoader)
     * and shows each list in its category bar (quickTextAdapter, recentTextAdapter) as it comes.
     */
    private fun loadTextCategories() {
        textCategoriesLoading = scope.launch(Dispatchers.IO, block = ImageTextListLoader)
        scope.launch(Dispatchers.IO, block = ImageTextCategoriesLoader)
        scope.launch { ImageTextCategories.imageTexts.collect { KeyboardIMEV2.quickTextAdapter?.submitList(it) } }
        scope.launch { ImageTextCategories.categories.collect { KeyboardIMEV2.recentTextAdapter?.submitList(it) } }
    }

    /** The keyboard settings the key layout was last built with. */
    private var builtSettings: List<Any>? = null

    private fun keyboardSettings(): List<Any> = with(app.image.AppPreferences) {
        listOf(drawTopKey, isShowNumberRow, isShowActionMenu, isMarginBottom, marginBottom, heightKeyRatio, heightPaddingkeyboard, widthPaddingKeyboard)
    }

    /**
     * Redraws the keys. When the app's keyboard settings (number row, top keys, menu, bottom
     * margin, key sizes) changed since the key layout was built, the keyboard is built again with
     * them first (applyWindowLayout, as the settings' sliders do).
     */
    override fun refreshKeyboard() {
        val settings = keyboardSettings()
        if (builtSettings != null && settings != builtSettings) (this as KeyboardIMEV2).applyWindowLayout()
        builtSettings = settings
        invalidateKeyboard()
    }

    override fun resetInputState() {
        lastKeyTime = 0
    }

    override fun onWindowShowing() {
        showMainKeyboard()
    }

    override fun onShown() {
        updateAutoCaps()
        // The font bar and the font panel list the fonts once the window has attached the panels.
        panels?.root?.post { (this as KeyboardIMEV2).refreshFontLists() }
    }

    /**
     * BaseKeyboardService's swipe up (true) and down (false), sent by the space bar's language
     * popup (next, previous): the language after or before the current one (onSpaceSwiped).
     */
    override fun setKeyboardVisible(isVisible: Boolean) {
        onSpaceSwiped(isVisible)
    }

    override fun onCreate() {
        KeyboardHelper.register(this as KeyboardIMEV2)
        // The shared list adapters call back into the panels they were made with: a new service
        // makes its own (setupAdapters) rather than take those of a service before it.
        KeyboardIMEV2.quickTextAdapter = null
        KeyboardIMEV2.recentTextAdapter = null
        KeyboardIMEV2.suggestionAdapter = null
        KeyboardIMEV2.panelItemAdapter = null
        categoryAdapter = null
        super.onCreate()
    }

    override fun onDestroy() {
        if (KeyboardHelper.imeInstance() === this) KeyboardHelper.register(null)
        keyboardViewModel?.speechRecognizer?.destroy()
        scope.cancel()
        super.onDestroy()
    }

    /** The speech input, released when a panel takes its place (ImeReleaseCoroutine). */
    fun getController(): SpeechController = SpeechController(getViewModel())
}
