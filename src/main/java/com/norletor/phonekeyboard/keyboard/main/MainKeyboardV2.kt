/*
 * A keyboard view that themes its keys from a KeyboardModel: text paints and colours, key
 * backgrounds, icon placement and label drawing. Assigning keyboardModel starts background loading
 * of drawables and fonts, sets up the neon paint, builds a DrawableMap and redraws every key.
 * getKeyDrawable tries that map first. If the map yields nothing, it falls back by keyboardType to
 * a bitmap picked cyclically from keyDrawableList, or to the state list from createKeyBackground.
 * Colours cycle through keyColorList by key index, row index or key order, and label text passes
 * through characterMap before it is drawn.
 */
package com.norletor.phonekeyboard.keyboard.main

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import app.analytics.CrashReporter
import app.animation.KeyboardAnimationListener
import app.drawable.DrawableMap
import app.drawable.DrawableMapFactory
import app.drawable.DrawableMapImpl
import app.drawable.KeyHelper
import app.fonts.FontCatalog as Analytics
import app.image.AppPreferences
import app.image.ImageUtils
import app.image.LanguageItems as KeyboardLabels
import app.image.Placeholders
import rc.HindiInputHandler as HindiLanguageHandler
import rc.InputHandler as LanguageHandler
import rc.ThaiInputHandler as ThaiLanguageHandler
import a3.DefaultInputHandler as DefaultLanguageHandler
import c7.dpToPx
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.MainApplication
import com.norletor.phonekeyboard.service.keyboard.impl.ThemeResources
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardType
import com.norletor.phonekeyboard.service.keyboard.ui.main.MainKeyboard
import keyboard.layout.Key
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class MainKeyboardV2 : MainKeyboard {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    val interpolator: LinearInterpolator = LinearInterpolator()
    /**
     * Anti-aliased paint that is configured, with a MULTIPLY transfer mode, the gradient shader
     * and full alpha, only when a non-null model is assigned.
     */
    val paintNeon: Paint = Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * With null positions the gradient spreads these five colours evenly along its length.
     */
    val neonColors: IntArray = intArrayOf(
        Color.parseColor("#ffff00"),
        Color.parseColor("#00aeef"),
        Color.parseColor("#39b54a"),
        Color.parseColor("#ff00ff"),
        Color.parseColor("#fa0000")
    )
    /**
     * A horizontal gradient that spans the screen width. MIRROR tiling reflects it beyond both
     * ends instead of clamping. It reads resources during property initialisation, which runs
     * after the superclass constructor.
     */
    val linearGradient: LinearGradient =
        LinearGradient(
            0f,
            0f,
            resources.displayMetrics.widthPixels.toFloat(),
            0f,
            neonColors,
            null,
            Shader.TileMode.MIRROR
        );
    /**
     * Runs from 0 to the screen width in pixels. The constructor sets its duration, infinite
     * repeat and update listener, but nothing here starts it.
     */
    val animator: ValueAnimator =
        ValueAnimator.ofFloat(0f, resources.displayMetrics.widthPixels.toFloat())
    val keyHelper: KeyHelper = KeyHelper()

    /**
     * Per-character substitution applied in drawKeyText. Characters without an entry are kept as
     * they are.
     */
    open var characterMap: Map<String, String>? = null
    /**
     * Read once from preferences in the constructor. A later preference change has no effect on an
     * existing view.
     */
    final override val drawTopKey: Boolean

    /**
     * A null assignment only clears the field: nothing is reset and nothing is redrawn.
     */
    open var keyboardModel: KeyboardModel? = null
        set(value) {
            if (value != null) {
                field = value
                // Both loaders run on Dispatchers.Default concurrently with the rest of this
                // setter. Keys may therefore be invalidated before either finishes, and the two
                // have no guaranteed order.
                Placeholders.viewScope(this).launch(Dispatchers.Default) {
                    loadDrawables(this@MainKeyboardV2, value)
                }
                Placeholders.viewScope(this).launch(Dispatchers.Default) {
                    loadFonts(this@MainKeyboardV2)
                }
                popupBackgroundDrawable = null
                keyboardType = value.keyboardType
                paintNeon.xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
                // The shader is the same LinearGradient instance for every model assignment.
                paintNeon.shader = linearGradient
                paintNeon.alpha = 255
                // getKeyDrawable consults this map before any keyboardType-based fallback, so it
                // is rebuilt for each new model.
                drawableMap = DrawableMapFactory.create(value, context)
                // Forces every key to be redrawn with the new model's paints and drawables.
                invalidateAllKeys()
            } else {
                field = null
            }
        }

    /**
     * Copied from the model in the setter. It selects the fallback branch in getKeyDrawable and
     * the IMAGE rule in drawKeyLabel.
     */
    var keyboardType: KeyboardType = KeyboardType.NORMAL

    /**
     * Used by createKeyBackground for key kinds that have no entry in keyMap.
     */
    open val defaultKeyboardBackground: KeyboardModel.KeyBackground?
        get() = keyboardModel?.defaultKeyBackground

    /**
     * Key backgrounds keyed by key kind. Without a model it is an empty map, so every lookup
     * yields null and callers take their default path.
     */
    open val keyMap: Map<Int, KeyboardModel.KeyBackground>
        get() = keyboardModel?.keyMap ?: HashMap()

    /**
     * Directory prefix joined with "/" and an image name to build every bitmap path below. It is
     * empty when no model is set.
     */
    open val filePath: String
        get() = keyboardModel?.let { model ->
            ImageUtils.modelDir(model)
        } ?: ""

    /**
     * Image names indexed cyclically by key index, row index or key order, depending on
     * keyboardType.
     */
    open val keyDrawableList: List<String>
        get() = keyboardModel?.keyDrawableList ?: listOf()

    var drawableMap: DrawableMap? = null

    /** The theme's fonts and backgrounds loaded for this view; null until loaded, and after a theme change. */
    var themeResources: ThemeResources? = null
        set(value) {
            field = value
            value?.applyTo(this)
        }

    /**
     * Delegates with a default style of 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Configures the animator, then picks characterMap and reads drawTopKey from preferences.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        animator.duration = 3000
        animator.repeatCount = ValueAnimator.INFINITE
        // Each animation frame notifies a KeyboardAnimationListener built with this view and 6.
        animator.addUpdateListener(KeyboardAnimationListener(this, 6))

        // Uses the special font whose name equals the stored preference. If none matches, it uses
        // the fallback font's map, and null if that is absent too.
        characterMap = Analytics.getSpecialFonts()
            .find { it.name == AppPreferences.getCurrentDrariTor2() }?.characterMap
            ?: Analytics.getFallbackFont()?.characterMap
        drawTopKey = AppPreferences.getDrawTopKey2()
    }

    /**
     * Delegates to whichever language handler the current keyboard id selects, not only the Thai
     * one.
     */
    final override fun toUpperCaseThai(c: Char): String {
        return languageHandler.toUpperCase(c)
    }

    /**
     * Re-evaluated on every access, reading the current keyboard id each time. Thai and Hindi map
     * to the referenced handler objects; any other id creates a new DefaultLanguageHandler.
     */
    val languageHandler: LanguageHandler
        get() = when {
            AppPreferences.getCurrentKeyboardId2() == R.xml.keys_letters_thai -> ThaiLanguageHandler
            AppPreferences.getCurrentKeyboardId2() == R.xml.keys_letters_hindi -> HindiLanguageHandler
            else -> DefaultLanguageHandler()
        }

    /** Draws every key again and lays the view out anew (after its theme or layout changed). */
    fun refresh() {
        invalidateAllKeys()
        requestLayout()
    }

    override fun getKeyPadding(): Int {
        return dpToPx(3.0f)
    }

    /**
     * Bottom and vertical padding come from the same height preference, so they are always equal.
     */
    override fun getKeyBottomPadding(): Int {
        return dpToPx(AppPreferences.getHeightPaddingKeyboard())
    }

    override fun getKeyVerticalPadding(): Int {
        return dpToPx(AppPreferences.getHeightPaddingKeyboard())
    }

    override fun getKeyHorizontalPadding(): Int {
        return dpToPx(AppPreferences.getWidthGapKeyboard())
    }

    /**
     * Starts from a copy of getPaint so per-key changes never alter the shared paint. The space
     * key, code 32, gets two thirds of the model text size: 24 becomes 16, and with no model the
     * size is 20 * 2 / 3 ≈ 13.3.
     */
    final override fun getKeyPaint(key: Key): Paint {
        val p = Paint(getPaint())

        if (key.code == 32) {
            p.textSize = ((keyboardModel?.keyTextSize ?: 20f) * 2) / 3
        }

        val model = keyboardModel
        if (model != null) {
            // Since the model is non-null, keyMap here is the model's keyMap. A kind-specific text
            // colour therefore wins over any cyclic colour.
            val keyBackground = keyMap[key.kind]
            if (keyBackground?.textColor != null) {
                val textColor = model.keyMap[key.kind]?.textColor
                // The null check just above makes the forced unwrap hold.
                p.color = Placeholders.parseColor(textColor!!)
            } else {
                if (model.keyColorList.isNotEmpty()) {
                    val keyColorList = model.keyColorList
                    // Branches on the model's own keyboardType. Other types leave the paint colour
                    // from getPaint.
                    when (model.keyboardType) {
                        KeyboardType.CIRCULAR_COLOR -> {
                            if (key.kind == 0) {
                                p.color =
                                    Placeholders.parseColor(keyColorList[key.keyIndex.mod(model.keyColorList.size)])
                            }
                        }
                        KeyboardType.CIRCULAR_ROW_COLOR -> {
                            if (key.kind == 0) {
                                p.color =
                                    Placeholders.parseColor(keyColorList[key.rowIndex.mod(model.keyColorList.size)])
                            }
                        }
                        KeyboardType.CIRCULAR_COLOR_INCLUDE_NUMBER -> {
                            // Unlike the other cyclic types, keys with code -34 are coloured too,
                            // indexed by keyOrder.
                            if (key.kind == 0 || key.code == -34) {
                                p.color =
                                    Placeholders.parseColor(keyColorList[key.keyOrder.mod(model.keyColorList.size)])
                            }
                        }
                        else -> {
                            // no colour
                        }
                    }
                }
            }
        }
        return p
    }

    /**
     * Resolution order: the drawable map's mode rule, then its defaultDrawable, then the
     * keyboardType branch below. An empty fallbacks list makes mod throw an ArithmeticException;
     * that is caught and treated as no fallback.
     */
    override fun getKeyDrawable(key: Key): Drawable? {

        drawableMap?.let {
            val drawableMapImpl = it as DrawableMapImpl
            val drawableResult =
                when (drawableMapImpl.mode) {
                    // frame each key rotate
                    0 -> { drawableMapImpl.drawables[key.kind]?.takeIf { key.kind != 0 || key.code == -34 } ?:
                    try {
                        val fbIndex = key.keyIndex.mod(drawableMapImpl.fallbacks.size)
                        drawableMapImpl.fallbacks.getOrNull(fbIndex)
                    } catch (e: Exception) {
                        null
                    } }
                    1 -> {
                        // Mode 1 keeps kind-specific drawables for non-zero kinds only. Kind 0
                        // keys cycle through the fallbacks by keyIndex.
                        drawableMapImpl.drawables[key.kind]?.takeIf { key.kind != 0 } ?:
                        try {
                            val fbIndex = key.keyIndex.mod(drawableMapImpl.fallbacks.size)
                            drawableMapImpl.fallbacks.getOrNull(fbIndex)
                        } catch (e: Exception) {
                            null
                        }
                    }
                    2 -> {
                        drawableMapImpl.drawables[key.kind]?.takeIf { key.kind != 0 } ?:
                        try {
                            // Mode 2 cycles by row. With four fallbacks, rowIndex 5 picks fallback
                            // 1, so every key in a row shares one drawable.
                            val fbIndex = key.rowIndex.mod(drawableMapImpl.fallbacks.size)
                            drawableMapImpl.fallbacks.getOrNull(fbIndex)
                        } catch (e: Exception) {
                            null
                        }
                    }
                    else -> { drawableMapImpl.drawables[key.kind]?.takeIf { key.kind != 0 } }
                } ?: drawableMapImpl.defaultDrawable

            // A non-null result ends the lookup. Otherwise the keyboardType rules below decide.
            drawableResult?.let {
                return it
            }
        }

        // Handle other keyboard types
        return when (keyboardType) {
            // NORMAL keyboards always use the state-list background built from keyMap.
            KeyboardType.NORMAL -> {
                createKeyBackground(key)
            }
            // Only kind 0 keys get images from keyDrawableList; all others use the state-list
            // background. Without a model or with an empty list, kind 0 falls back to the state
            // list as well.
            KeyboardType.IMAGE -> {
                if (key.kind != 0) {
                    createKeyBackground(key)
                } else {
                    if (keyboardModel == null || keyDrawableList.isEmpty()) {
                        createKeyBackground(key)
                    } else {
                        val filePath = filePath
                        // Example: with five images, keyIndex 12 loads image 2 from the model
                        // directory.
                        val fileName = keyDrawableList[key.keyIndex.mod(keyDrawableList.size)]
                        val bitmap = filePath.let { Placeholders.loadBitmap(it + "/" + fileName) }
                        BitmapDrawable(resources, bitmap)
                    }
                }
            }
            KeyboardType.CIRCULAR_COLOR -> {
                if (key.kind != 0) {
                    createKeyBackground(key)
                } else {
                    if (keyDrawableList.isEmpty() || keyboardModel == null) {
                        createKeyBackground(key)
                    } else {
                        val filePath = filePath
                        val fileName = keyDrawableList[key.keyIndex.mod(keyDrawableList.size)]
                        val bitmap = filePath.let { Placeholders.loadBitmap(it + "/" + fileName) }
                        BitmapDrawable(resources, bitmap)
                    }
                }
            }
            KeyboardType.CIRCULAR_ROW_COLOR -> {
                if (key.kind != 0) {
                    createKeyBackground(key)
                } else {
                    if (keyDrawableList.isEmpty() || keyboardModel == null) {
                        createKeyBackground(key)
                    } else {
                        val filePath = filePath
                        // Indexed by rowIndex, so all letter keys in one row show the same image.
                        val fileName = keyDrawableList[key.rowIndex.mod(keyDrawableList.size)]
                        val bitmap = filePath.let { Placeholders.loadBitmap(it + "/" + fileName) }
                        BitmapDrawable(resources, bitmap)
                    }
                }
            }
            KeyboardType.CIRCULAR_COLOR_INCLUDE_NUMBER -> {
                // Here keys whose kind is 0 or -34 take an image, indexed by keyOrder.
                if (key.kind != 0 && key.kind != -34) {
                    createKeyBackground(key)
                } else {
                    if (keyDrawableList.isEmpty() || keyboardModel == null) {
                        createKeyBackground(key)
                    } else {
                        val filePath = filePath
                        val fileName = keyDrawableList[key.keyOrder.mod(keyDrawableList.size)]
                        val bitmap = filePath.let { Placeholders.loadBitmap(it + "/" + fileName) }
                        BitmapDrawable(resources, bitmap)
                    }
                }
            }
        }
    }

    /**
     * Builds a two-state background from the kind's keyMap entry, or from the model's default
     * background when the kind has none. A failing image load is printed, reported with the model
     * name, and its state is skipped, so the result can have fewer states or none.
     */
    fun createKeyBackground(key: Key): StateListDrawable {
        val keyBackground = keyMap[key.kind]
        if (keyBackground == null) { // Default background
            val sld = StateListDrawable()

            // Background of pressed state
            val imagePressed = defaultKeyboardBackground?.imagePressed
            if (imagePressed != null) {
                try {
                    val filePath = filePath
                    var drawable: Drawable
                    drawable =
                        BitmapDrawable(resources, Placeholders.loadBitmap(filePath + "/" + imagePressed))
                    // The pressed state must be added before the empty state set.
                    // StateListDrawable picks the first matching entry, and an empty set matches
                    // every state, so the pressed image would otherwise never show.
                    sld.addState(intArrayOf(android.R.attr.state_pressed), drawable)
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashReporter.getInstance().recordException(e)
                    CrashReporter.getInstance().log(keyboardModel!!.name)
                }
            }

            // Key background
            val image = defaultKeyboardBackground?.image
            if (image != null) {
                try {
                    // Names ending in ".9.png" are loaded as nine-patches so they stretch to the
                    // key size; other names load as plain bitmaps.
                    if (image.endsWith(".9.png")) {
                        val path = filePath + "/" + image
                        var np = ImageUtils.loadNinePatch(MainApplication.context, path)
                        // An empty state array is the catch-all entry used when the key is not
                        // pressed.
                        sld.addState(intArrayOf(), np)
                    } else {
                        val drawable =
                            BitmapDrawable(resources, Placeholders.loadBitmap(filePath + "/" + image))
                        sld.addState(intArrayOf(), drawable)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashReporter.getInstance().recordException(e)
                    CrashReporter.getInstance().log(keyboardModel!!.name)
                }
            }
            return sld
        } else { // Specific key background
            val sld = StateListDrawable()

            // Background of pressed state
            val imagePressed = keyBackground.imagePressed
            if (imagePressed != null) {
                try {
                    var drawable =
                        BitmapDrawable(resources, Placeholders.loadBitmap(filePath + "/" + imagePressed))
                    // Same ordering rule as the default branch: pressed first, catch-all second.
                    sld.addState(intArrayOf(android.R.attr.state_pressed), drawable)
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashReporter.getInstance().recordException(e)
                    CrashReporter.getInstance().log(keyboardModel!!.name)
                }
            }

            // Key background
            val image = keyBackground.image
            if (image != null) {
                try {
                    if (image.endsWith(".9.png")) {
                        val path = filePath + "/" + image
                        var np = ImageUtils.loadNinePatch(this.context, path)
                        sld.addState(intArrayOf(), np)
                    } else {
                        var drawable = BitmapDrawable(resources, Placeholders.loadBitmap(filePath + "/" + image))
                        sld.addState(intArrayOf(), drawable)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashReporter.getInstance().recordException(e)
                    CrashReporter.getInstance().log(keyboardModel!!.name)
                }
            }
            return sld
        }
    }

    /**
     * Uses the same priority as getKeyPaint: the kind's text colour, then the cyclic colour for
     * kind 0 keys (and code -34 for CIRCULAR_COLOR_INCLUDE_NUMBER). Anything else falls through to
     * the superclass colour.
     */
    override fun getKeyTextColor(key: Key): Int {
        val model = keyboardModel
        if (model != null) {
            val textColor = model.keyMap[key.kind]?.textColor
            if (textColor != null) {
                return Placeholders.parseColor(textColor)
            } else {
                if (model.keyColorList.isNotEmpty()) {
                    val keyColorList = model.keyColorList
                    when (model.keyboardType) {
                        KeyboardType.CIRCULAR_COLOR -> {
                            if (key.kind == 0) {
                                return Placeholders.parseColor(keyColorList[key.keyIndex.mod(model.keyColorList.size)])
                            }
                        }
                        KeyboardType.CIRCULAR_ROW_COLOR -> {
                            if (key.kind == 0) {
                                return Placeholders.parseColor(keyColorList[key.rowIndex.mod(model.keyColorList.size)])
                            }
                        }
                        KeyboardType.CIRCULAR_COLOR_INCLUDE_NUMBER -> {
                            if (key.kind == 0 || key.code == -34) {
                                return Placeholders.parseColor(keyColorList[key.keyOrder.mod(model.keyColorList.size)])
                            }
                        }
                        else -> {
                            // no colour
                        }
                    }
                }
            }
        }
        return super.getKeyTextColor(key)
    }

    /**
     * Returns a fresh copy each call. With a model it overrides size and centre alignment and sets
     * both colour fields from keyTextColor; without one it matches the superclass paint.
     */
    override fun getPaint(): Paint = Paint(super.getPaint()).apply {
        keyboardModel?.let {
            textSize = it.keyTextSize
            color = Placeholders.parseColor(it.keyTextColor)
            textColor = Placeholders.parseColor(it.keyTextColor)
            // Centre alignment is why drawKeyText can pass half the key width as the x coordinate.
            textAlign = Paint.Align.CENTER
        }
    }

    override fun getSmallLetterPaint(): Paint {
        // Unlike getPaint, this applies the model values to the object the superclass returns,
        // without copying it first.
        return super.getSmallLetterPaint().apply {
            keyboardModel?.let {
                textSize = it.keyTextSize
                color = Placeholders.parseColor(it.keyTextColor)
                textColor = Placeholders.parseColor(it.keyTextColor)
                textAlign = Paint.Align.CENTER
            }
        }
    }

    override val backgroundColor: Int get() {
        // The background colour is black regardless of the model.
        return Color.BLACK
    }

    /**
     * Requires key.icon to be set. The icon is centred horizontally: key width 100 and icon width
     * 40 give x = 30.
     */
    final override fun getIconPosition(key: Key): Pair<Int, Int> {
        val icon = key.icon!!
        val iconX = (key.width - icon.intrinsicWidth) / 2
        // Vertically, a distanceToBottom entry replaces the icon height. If dpToPx returns 40 for
        // it in a row 120 high, y = (120 - 40) / 2 = 40.
        val iconY = if (keyMap[key.kind]?.distanceToBottom != null) {
            val km = keyMap[key.kind]?.distanceToBottom!!
            (key.rowHeight - dpToPx(km.toFloat())) / 2
        } else {
            (key.rowHeight - key.icon!!.intrinsicHeight) / 2
        }
        return Pair(iconX, iconY)
    }

    final override fun getLabelBaseline(paint: Paint, key: Key): Float {
        // Keys of kind -2 get a fixed baseline of 3 regardless of the paint.
        if (key.kind == -2) {
            return 3f
        }
        return super.getLabelBaseline(paint, key)
    }

    final override fun isLowerCaseChar(c: Char): Boolean {
        return languageHandler.isLowerCase(c)
    }

    /**
     * Exposes the preference value captured at construction.
     */
    fun drawTopKeyValue(): Boolean {
        return drawTopKey
    }

    /**
     * Icons are suppressed only for kinds whose background type is IMAGE. Kinds without an entry
     * still draw them.
     */
    final override fun shouldDrawIcon(key: Key): Boolean {
        val keyBackground = keyMap[key.kind]
        return keyBackground?.type != KeyboardModel.KeyBackground.Type.IMAGE
    }

    /**
     * IMAGE backgrounds never get a label. The space key, code 32, always has one, which holds the
     * keyboard-name text.
     */
    final override fun hasLabel(key: Key): Boolean {
        val keyBackground = keyMap[key.kind]
        if (keyBackground?.type == KeyboardModel.KeyBackground.Type.IMAGE) {
            return false
        }
        return super.hasLabel(key) || key.code == 32
    }

    /**
     * Builds the label and, when distanceTextToBottom applies, draws it itself and returns the
     * baseline it used; otherwise it returns the superclass label's result. The space key shows
     * the current keyboard's name between arrow marks.
     */
    open fun drawKeyText(key: Key, canvas: Canvas, paint: Paint): Float {
        var text: String = if (key.code == 32) {
            "<   ${KeyboardLabels.nameOf(AppPreferences.getCurrentKeyboardId2())}   >"
        } else {
            adjustLabel(key.label)?.toString() ?: ""
        }
        // Maps characters one by one: with characterMap {"a" to "x"}, "ab" becomes "xb".
        text = text.toCharArray().map {
            val map = characterMap?.get(it.toString()) ?: it
            map.toString()
        }.joinToString("") { it }
        val keyBackground = keyMap[key.kind]
        return when {
            // Custom placement applies only to TEXT backgrounds or kinds without an entry. Other
            // types draw through the superclass with the mapped text.
            keyBackground == null || keyBackground.type == KeyboardModel.KeyBackground.Type.TEXT -> {
                if (keyboardModel?.distanceTextToBottom != null) {
                    if (keyboardModel!!.distanceTextToBottomException.contains(key.kind)) {
                        // Calls the superclass version directly. This class's drawKeyLabel would
                        // route back into drawKeyText and never terminate.
                        return super.drawKeyLabel(key, canvas, paint, text)
                    } else {
                        val distance = keyboardModel?.distanceTextToBottom!!
                        // The baseline sits a fixed distance above the row bottom. If dpToPx gives
                        // 30 in a row 120 high, the text is drawn at y = 90, centred at half the
                        // key width.
                        val textBaseline1 = key.rowHeight - dpToPx(distance.toFloat())
                        canvas.drawText(text, (key.width / 2).toFloat(), textBaseline1.toFloat(), paint)
                        return textBaseline1.toFloat()
                    }
                } else {
                    super.drawKeyLabel(key, canvas, paint, text)
                }
            }
            else -> {
                super.drawKeyLabel(key, canvas, paint, text)
            }
        }
    }

    /**
     * With a model, the given text is ignored and drawKeyText rebuilds it from the key. IMAGE
     * keyboards draw nothing and return 0 for kinds without a keyMap entry.
     */
    override fun drawKeyLabel(key: Key, canvas: Canvas, paint: Paint, text: String?): Float {
        return when {
            keyboardModel == null -> {
                super.drawKeyLabel(key, canvas, paint, text)
            }
            else -> {
                when (keyboardType) {
                    KeyboardType.IMAGE -> {
                        val keyBackground = keyMap[key.kind]
                        when {
                            keyBackground == null -> {
                                0f
                            }
                            else -> {
                                drawKeyText(key, canvas, paint)
                            }
                        }
                    }
                    else -> {
                        drawKeyText(key, canvas, paint)
                    }
                }
            }
        }
    }

    /**
     * With a model, only IMAGE-type backgrounds skip the icon. Every other case draws it through
     * the superclass.
     */
    final override fun drawKeyIcon(key: Key, canvas: Canvas, i: Int) {
        when {
            keyboardModel == null -> {
                super.drawKeyIcon(key, canvas, i)
            }
            else -> {
                val keyBackground = keyMap[key.kind]
                when {
                    keyBackground == null -> {
                        super.drawKeyIcon(key, canvas, i)
                    }
                    keyBackground.type == KeyboardModel.KeyBackground.Type.IMAGE -> {
                        // Does not process icons for images
                        return
                    }
                    else -> {
                        super.drawKeyIcon(key, canvas, i)
                    }
                }
            }
        }
    }
}
