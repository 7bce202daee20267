/*
 * Draws a keyboard of Key objects into an offscreen bitmap and turns touch gestures into key codes
 * for an OnKeyboardActionListener. setKeyboard copies a layout's keys into mKeys, and all key
 * indexes in the class refer to that list. invalidateKey and invalidateAllKeys grow a dirty
 * rectangle, redrawBuffer paints keys into the bitmap, and onDraw copies the bitmap to the screen.
 * onTouchEvent tracks the current, previous and held key, highlights and previews keys through
 * setPressedKey and showPreview, posts delayed messages to a KeyboardHandler created on attach,
 * and emits codes through sendKeyAt. showMiniKeyboard opens a second MainKeyboard in a popup
 * window whose focused key follows moves on this view, and a long press on space can open a
 * language popup; subclasses restyle keys through the open hooks.
 */
package com.norletor.phonekeyboard.service.keyboard.ui.main

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import attrs.KeyboardStyleable

import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.MainApplication

import app.image.AppPreferences
import app.image.LanguageItems
import common.logDebug
import app.view.ViewScopes.getViewScope as viewScope

import events.KeyboardHandler

import java.util.Arrays
import java.util.HashMap
import java.util.Locale

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import keyboard.layout.Key
import keyboard.layout.Keyboard
import keyboard.layout.KeyboardActionForwarder
import keyboard.layout.OnKeyboardActionListener
import keyboard.layout.PopupActionClickListener
import keyboard.layout.Row

/**
 * Open class: subclasses change paints, drawables, paddings, colors and case rules through the
 * open methods, while touch handling, buffering and popups stay here.
 */
open class MainKeyboard(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) :
    View(context, attrs, defStyleAttr) {

    /**
     * Two-argument constructor used when the view is inflated from XML, as the mini keyboard
     * layout does; it passes a default style attribute of 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Event time of the last ACTION_DOWN; a move that first lands on a key after touching empty
     * space starts its press time from here.
     */
    private var lastDownTime: Long = 0
    /**
     * Key the finger slid away from during this gesture, or -1; on release it can win over the
     * current key under the 70 ms rule in ACTION_UP.
     */
    private var previousKeyIndex = 0
    private var lastMoveTime: Long = 0
    /**
     * Point reported for the chosen key; when the finger slides to another key these become the
     * last processed point, which belongs to the key being left.
     */
    private var downX: Int = 0
    private var downY: Int = 0
    /**
     * Key under the finger for the gesture in progress, or -1 when the touch is outside every key.
     */
    private var currentKeyIndex = -1
    /**
     * Time spent on previousKeyIndex; accumulatedPressTime below is the time spent on
     * currentKeyIndex, and ACTION_UP compares the two.
     */
    private var pendingPressTime: Long = 0
    private var accumulatedPressTime: Long = 0
    /**
     * Filled with -1 on each ACTION_UP.
     */
    private val pointerKeyIndexes = IntArray(12)
    /**
     * Repeatable key held since ACTION_DOWN, or -1; while set, sliding to another key does not
     * move currentKeyIndex and ACTION_UP skips its first send.
     */
    private var longPressKeyIndex = -1
    private val miniKeyboardLayout: Int
    /**
     * While true, onTouchEvent processes only ACTION_DOWN and ACTION_CANCEL; setKeyboard and
     * ACTION_CANCEL set it and ACTION_DOWN clears it.
     */
    var keyHandledByMini = false
    /**
     * Set by startSpacePress(false) on the space key; while set, moves drive the language popup's
     * hover states and ACTION_UP skips its second space send.
     */
    var mIsLongPressingSpace = false
    /**
     * Horizontal distance a finger may move past either side of the mini keyboard before the popup
     * is dismissed.
     */
    private val popupMaxMoveDistance: Float
    private val smallLetterSize: Float

    /**
     * Set by ACTION_POINTER_DOWN; while true every event is swallowed until ACTION_UP or
     * ACTION_CANCEL clears it.
     */
    private var longPressPending = false

    private var customKeyboard: Boolean = false

    /**
     * Three-state flag: null is undecided, ACTION_DOWN fills a null value with whether the touched
     * key is space, and release paths set it to false while shouldShowKeyboardJob is running,
     * otherwise back to null.
     */
    @JvmField
    var previewHidden: Boolean? = null

    var mKeyboard: Keyboard? = null

    @JvmField
    var miniKeyboardView: View? = null

    /**
     * View the key preview is anchored to; it starts as this view. Touch code compares its id with
     * mini_keyboard_view, so a keyboard inflated as the mini keyboard does not mark keys pressed
     * on down or move.
     */
    @JvmField
    var ownerKeyboard: MainKeyboard
    /**
     * Mini keyboard position relative to this view, built in showMiniKeyboard from the key's
     * origin and the popup's measured size.
     */
    private var popupOffsetXBase = 0
    private var popupOffsetYBase = 0
    /**
     * Set on a mini keyboard by its parent to the popup's window position; showPreview adds them
     * so the mini keyboard's preview lands over the popup.
     */
    private var popupOffsetX: Int = 0
    private var popupOffsetY: Int = 0
    /**
     * Last touch point that passed the gate in onTouchEvent; it becomes downX and downY when the
     * finger crosses to another key.
     */
    private var lastX: Int = 0
    private var lastY: Int = 0
    /**
     * Index drawn as pressed and shown in the preview, or -1; changed only through setPressedKey.
     */
    private var pressedKeyIndex = -1
    /**
     * Vertical space for the small top label: drawKeyLabel moves the main label down by 0.75 of
     * it, drawKey puts the top label 1.5 of it higher, and getIconPosition subtracts it.
     */
    var mTopSmallNumberMarginHeight = 0f
    /**
     * Mini keyboard key currently focused; refocusing and redrawing happen only when the computed
     * index differs from it.
     */
    private var hoverKeyIndex = -1

    /**
     * Size for one-character labels, read in init from styled attribute index 0; mLabelTextSize
     * below is used for longer labels and space.
     */
    var mKeyTextSize: Int = 0
    var mLabelTextSize = 0

    /**
     * Height of the preview popup and how far above a key's top it is placed, taken from the
     * key_height dimension.
     */
    private val previewBoxHeight: Int
    /**
     * Added to touch y before hit testing, unless y is already below minus this value.
     */
    private val verticalCorrection: Int
    var mOnKeyboardActionListener: OnKeyboardActionListener? = null
    var customKeyBackground: Drawable? = null

    var mainLetterFont: Typeface? = null
    var mainLetterFontBold: Typeface? = null
    var smallLetterFont: Typeface? = null

    var backgroundKeyboardDrawable: Drawable? = null

    /**
     * Null falls back to the keypad_text color in getKeyTextColor and redrawBuffer, and
     * onVisibilityChanged fills a null value when the view becomes visible.
     */
    var textColor: Int? = 0

    /**
     * Also becomes the background of the window that hosts the mini keyboard; newly inflated mini
     * keyboard views take it as their own background.
     */
    var popupBackgroundDrawable: Drawable? = null
        set(value) {
            field = value
            keyboardPopupWindow.setBackgroundDrawable(value)
        }

    var previewBubbleTextBackground: Drawable? = null

    var shiftEnterDrawable: Drawable? = null

    var specialKeyDrawable: Drawable? = null

    var effectOnPressDrawable: Drawable? = null

    /**
     * Called after each key sent by sendKeyAt with the touch x and the view height plus touch y.
     */
    var onSendKey: (Int, Int) -> Unit = { _, _ -> }
    /**
     * Null leaves the preview text color unchanged; 0 selects the keypad_text color; any other
     * value is used as given.
     */
    var popupTextColor: Int? = 0
    /**
     * Created in onAttachedToWindow; setPressedKey, showPreview and onTouchEvent call it with !!,
     * so they need the view attached first.
     */
    private var handler: KeyboardHandler? = null
    /**
     * Inflated mini keyboard views per key, reused on later long presses; cleared by setKeyboard
     * and on detach because they belong to the old layout.
     */
    private val miniKeyboardCache: HashMap<Key, View>
    /**
     * Content of languagePopup with previous, next and language controls; updateLanguageButtons
     * fills it and handlePopupHover hit-tests it.
     */
    private val languageLayout: ConstraintLayout?
    var mKeys: ArrayList<Key> = ArrayList()
    /**
     * Non-focusable popup over a dimmed background that shows the language controls during a long
     * press on space.
     */
    val languagePopup: PopupWindow
    /**
     * Window that hosts the mini keyboard; its background follows popupBackgroundDrawable.
     */
    private val keyboardPopupWindow: PopupWindow
    /**
     * True from showMiniKeyboard until dismissKeyboardPopup; while true only ACTION_CANCEL passes
     * the main gate in onTouchEvent and ACTION_UP sends no key.
     */
    private var popupShowing = false
    /**
     * Non-null while the coroutine started by startSpacePress is pending, which stops a second
     * launch and makes release paths set previewHidden to false.
     */
    var shouldShowKeyboardJob: Job? = null
    /**
     * bufferDirty asks onDraw to repaint every key; bufferInvalid, set by setKeyboard, makes
     * redrawBuffer check that the bitmap still matches the view size.
     */
    private var bufferDirty = false
    private var bufferInvalid = false
    private var bufferCanvas: Canvas? = null
    private var buffer: Bitmap? = null
    /**
     * Union of areas waiting to be repainted; redrawBuffer clips to it and empties it when done.
     */
    private val dirtyRect: Rect = Rect()
    /**
     * Time of the last key sent through sendKeyAt, reused when startSpacePress sends a key again.
     */
    private var eventTime: Long = 0
    /**
     * MainKeyboard inside the mini keyboard view most recently shown; onTouchEvent reads its keys
     * and location while the popup is open.
     */
    private var miniKeyboard: MainKeyboard? = null
    private var previewX = 0
    private var previewY = 0
    /**
     * previewText is the bubble's content view and previewPopup the window showing it; the popup
     * does not take touches, so the finger keeps reaching this view.
     */
    private val previewText: TextView?
    val previewPopup: PopupWindow
    /**
     * Scratch array for window and screen locations, reused by showPreview and showMiniKeyboard.
     */
    private val windowLocation = IntArray(2)
    /**
     * Paint whose color redrawBuffer sets to the text color before each repaint.
     */
    private val labelPaint: Paint
    private val accessibilityManager: AccessibilityManager

    /**
     * Draws a key's icon centered per getIconPosition on a canvas already moved to the key's
     * origin. For the shift key (-1) the icon is replaced on each draw from mKeyboard's
     * shiftState: 0 gives the outline caps icon, 1 the filled one, any other value the underlined
     * one.
     */
    open fun drawKeyIcon(key: Key, canvas: Canvas, shiftState: Int) {
        if (key.code == -1) {
            when (mKeyboard!!.shiftState) {
                0 -> key.icon = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_keyboard_caps_outline,
                    null
                )

                1 -> key.icon = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_keyboard_caps,
                    null
                )

                else -> key.icon = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_keyboard_caps_underlined,
                    null
                )
            }
        }
        // Delete, shift, enter and the keys with codes -6 and -35 are tinted with the key text
        // color; mutate keeps the tint from spreading to other users of the same drawable state.
        if (key.code == -5 || key.code == -1 || key.code == -6 || key.code == -4 || key.code == -35) {
            val color = this.getKeyTextColor(key)
            key.icon!!.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
        val pos = getIconPosition(key)
        val x1 = pos.first
        val y1 = pos.second
        // The canvas is shifted to the icon's top-left so the icon can use bounds starting at 0, 0
        // at its intrinsic size, and shifted back so later drawing keeps the key's origin.
        canvas.translate(x1.toFloat(), y1.toFloat())
        key.icon!!.setBounds(0, 0, key.icon!!.intrinsicWidth, key.icon!!.intrinsicHeight)
        key.icon!!.draw(canvas)
        canvas.translate(-x1.toFloat(), -y1.toFloat())
    }

    /**
     * Draws the main label at half the key width, which relies on the paint being center-aligned,
     * and returns the baseline it used so drawKey can place the top label above it.
     */
    open fun drawKeyLabel(
        key: Key,
        canvas: Canvas,
        paint: Paint,
        text: String?
    ): Float {
        // Centers the text vertically: rowHeight 100, text size 40 and descent 8 give (100 + 40 -
        // 8) / 2 = 66.
        val labelBaseline =
            (key.rowHeight + paint.textSize - getLabelBaseline(paint, key)) / 2
        var finalBaseline = labelBaseline
        // Keys with a top label push the main label down by 0.75 of the margin, cut to a whole
        // number: a margin of 20 adds 15, so 66 becomes 81.
        if (key.outputText.isNotEmpty()) {
            if (AppPreferences.drawTopKey) {
                finalBaseline += (mTopSmallNumberMarginHeight * 0.75).toInt()
            }
        }
        // With no text given, space shows the current keyboard's language name between arrows and
        // other keys show their label after the shift rule in adjustLabel.
        val label: String = if (text == null) {
            // Handle space key language display
            if (key.code == 32) {
                "<   ${LanguageItems.nameOf(AppPreferences.currentKeyboardId)}   >"
            } else {
                val adjustedLabel = adjustLabel(key.label)
                adjustedLabel.toString()
            }
        } else {
            text
        }

        canvas.drawText(label, (key.width / 2).toFloat(), finalBaseline, paint)
        return finalBaseline
    }

    /**
     * Draws one key into the canvas at mKeys[keyIndex]: background drawable with pressed, focused
     * or plain state, then either its labels or, when it has no label, its icon.
     */
    fun drawKey(canvas: Canvas, keyIndex: Int) {
        val paint: Paint = getSmallLetterPaint()
        val key = mKeys[keyIndex]
        val keyPaint = getKeyPaint(key)
        val label = adjustLabel(key.label).toString()
        val drawable = getKeyDrawable(key)
        val keyWidth = key.width
        if (drawable != null) {
            val bounds = drawable.bounds
            if (key.pressed) {
                drawable.state = intArrayOf(android.R.attr.state_pressed)
            } else if (key.focused) {
                drawable.state = intArrayOf(android.R.attr.state_focused)
            } else {
                drawable.state = intArrayOf()
            }
            // Bounds are rebuilt when their right or bottom edge differs from the key's width or
            // row height; getKeyBounds shrinks them when the key is pressed.
            if (keyWidth != bounds.right || key.rowHeight != bounds.bottom) {
                drawable.bounds = getKeyBounds(key, false)
            }
            // Moves to the key's origin so bounds, labels and icons work in key-local coordinates;
            // the last line of this method moves back.
            canvas.translate(key.x.toFloat(), key.y.toFloat())
            drawable.draw(canvas)
        }
        if (hasLabel(key)) {
            // One-character labels other than space use the key text size and the regular font
            // first; longer labels and space use the label size and the bold font first, each
            // falling back to the other font and then a system default.
            if (label.length <= 1 && key.code != 32) {
                keyPaint.textSize = mKeyTextSize.toFloat()
                keyPaint.typeface = mainLetterFont ?: mainLetterFontBold ?: Typeface.DEFAULT
            } else {
                keyPaint.textSize = mLabelTextSize.toFloat()
                keyPaint.typeface = mainLetterFontBold ?: mainLetterFont ?: Typeface.DEFAULT_BOLD
            }
            keyPaint.color = this.getKeyTextColor(key)
            val labelBottom = drawKeyLabel(key, canvas, keyPaint, null)
            val topLabel = key.outputText
            // The top label uses the small paint, 1.5 margins above the main baseline: baseline 81
            // with margin 20 puts it at 51.
            if (topLabel.isNotEmpty() && AppPreferences.drawTopKey) {
                canvas.drawText(
                    topLabel,
                    (keyWidth / 2).toFloat(),
                    labelBottom - (mTopSmallNumberMarginHeight * 1.5f),
                    paint
                )
            }
            // Clears any shadow layer on the key paint once both labels are drawn.
            keyPaint.setShadowLayer(0f, 0f, 0f, 0)
        } else if (key.icon != null && this.mKeyboard != null && shouldDrawIcon(key)) {
            this.drawKeyIcon(key, canvas, mKeyboard!!.shiftState)
        }
        canvas.translate(-key.x.toFloat(), -key.y.toFloat())
    }

    open fun shouldDrawIcon(key: Key): Boolean {
        return true
    }

    /**
     * Hook for subclasses; the base value is black.
     */
    open val backgroundColor: Int
        get() {
            return Color.BLACK
        }

    /**
     * Padding hooks chain: top and bottom fall back to vertical, vertical and horizontal fall back
     * to getKeyPadding, which is 0, so overriding getKeyPadding moves all four sides unless a more
     * specific hook is overridden.
     */
    open fun getKeyBottomPadding(): Int {
        return getKeyVerticalPadding()
    }

    open fun getKeyHorizontalPadding(): Int {
        return getKeyPadding()
    }

    open fun getKeyTopPadding(): Int {
        return getKeyVerticalPadding()
    }

    open fun getKeyVerticalPadding(): Int {
        return getKeyPadding()
    }

    open fun getKeyPadding(): Int {
        return 0
    }

    /**
     * Delete, enter, mode change and shift get a new keypad_action layer drawable on each call;
     * its background layer becomes shiftEnterDrawable for shift and delete, and specialKeyDrawable
     * for enter and mode change. Other keys share customKeyBackground, or keypad_default when that
     * is null.
     */
    open fun getKeyDrawable(key: Key): Drawable? {
        return if (key.code == -5 || key.code == -4 || key.code == -2 || key.code == -1) {
            val mainKeyboardActionDrawable =
                MainApplication.get().resources.getDrawable(
                    R.drawable.keypad_action,
                    context.theme
                ) as LayerDrawable
            if (key.code == -1 || key.code == -5) {
                mainKeyboardActionDrawable.setDrawableByLayerId(
                    R.id.button_background_drawable,
                    shiftEnterDrawable
                )
            } else {
                mainKeyboardActionDrawable.setDrawableByLayerId(
                    R.id.button_background_drawable,
                    specialKeyDrawable
                )
            }
            return mainKeyboardActionDrawable
        } else customKeyBackground ?: resources.getDrawable(
            R.drawable.keypad_default, context.theme
        )
    }

    /**
     * Returns the paint's descent in every branch; drawKeyLabel subtracts it when centering the
     * label.
     */
    open fun getLabelBaseline(paint: Paint, key: Key): Float {
        return if (key.kind == -6 || key.kind == -5 || key.kind == -4 || key.kind == -2 || key.kind == -1
            || key.kind == -33 || key.kind == -35
        ) paint.descent()
        else if (Character.isLetter(key.code)) {
            paint.descent()
        } else paint.descent()
    }

    /**
     * Horizontally centered; the top is half of the row height less the top margin, so row height
     * 100 and margin 20 give y 40.
     */
    open fun getIconPosition(key: Key): Pair<Int, Int> {
        val x1 = (key.width - key.icon!!.intrinsicWidth) / 2
        val y1 = ((key.rowHeight - mTopSmallNumberMarginHeight) / 2).toInt()
        return Pair(x1, y1)
    }

    /**
     * Null textColor falls back to the keypad_text color.
     */
    open fun getKeyTextColor(key: Key): Int {
        return this.textColor ?: context.getColor(R.color.keypad_text)
    }

    /**
     * Bounds in key-local coordinates centered on the key, with horizontal padding on both sides
     * and top plus bottom padding removed from the height. A pressed key is scaled to 0.8 unless z
     * is true. Width 100, padding 5 per side, row height 80 and 4 top and bottom give 5, 4, 95,
     * 76; pressed, 14, 11, 86, 68.
     */
    fun getKeyBounds(key: Key, z: Boolean): Rect {
        val scale = if (z || !key.pressed) 1f else 0.8f
        val horizontalPadding = getKeyHorizontalPadding() * 2
        val width: Int = key.width
        val topPadding: Int = getKeyTopPadding()
        val height: Int = key.rowHeight - topPadding - getKeyBottomPadding()
        val cx = width / 2
        val cy: Int = key.rowHeight / 2
        return Rect(
            (cx.toFloat() - (width - horizontalPadding) * scale / 2).toInt(),
            (cy.toFloat() - height * scale / 2).toInt(),
            (cx.toFloat() + (width - horizontalPadding) * scale / 2).toInt(),
            (cy.toFloat() + height * scale / 2).toInt()
        )
    }

    /**
     * Returns a new anti-aliased, center-aligned paint on each call; callers change size, font and
     * color on their own copy.
     */
    open fun getPaint(): Paint {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.textSize = 12f
        paint.textAlign = Paint.Align.CENTER
        paint.alpha = 255
        return paint
    }

    /**
     * Copy of getPaint with 80 percent of its alpha: a default opaque color gives alpha 204. Size
     * comes from smallLetterSize and the font falls back from the small font to the main font to a
     * system default.
     */
    open fun getSmallLetterPaint(): Paint {
        val paint = Paint()
        paint.set(getPaint())
        val originalColor = getPaint().color

        val newAlpha = Math.round(Color.alpha(originalColor) * 0.8f)
        val r = Color.red(originalColor)
        val g = Color.green(originalColor)
        val b = Color.blue(originalColor)

        paint.color = Color.argb(newAlpha, r, g, b)
        paint.textSize = smallLetterSize
        paint.typeface = smallLetterFont ?: mainLetterFont ?: Typeface.DEFAULT
        return paint
    }

    open fun getKeyPaint(key: Key): Paint {
        return getPaint()
    }

    /**
     * Moves the pressed mark to keyIndex, with -1 meaning none: the old key is unpressed and
     * redrawn and the new one pressed and redrawn. Indexes beyond mKeys are skipped. Accessibility
     * receives focus-cleared (65536) for the old key and accessibility-focused (32768) for the new
     * one.
     */
    fun setPressedKey(keyIndex: Int) {
        val oldKeyIndex = pressedKeyIndex
        val popup = previewPopup
        pressedKeyIndex = keyIndex
        val keys = mKeys
        if (oldKeyIndex != keyIndex) {
            if (oldKeyIndex != -1 && keys.size > oldKeyIndex) {
                val oldKey = keys[oldKeyIndex]
                oldKey.pressed = false
                invalidateKey(oldKeyIndex)
                this.announceKeyEvent(65536, oldKey.code)
            }
            if (pressedKeyIndex != -1 && keys.size > pressedKeyIndex) {
                val key = keys[pressedKeyIndex]
                val code = key.code
                key.pressed = true
                invalidateKey(pressedKeyIndex)
                this.announceKeyEvent(32768, code)
            }
        }
        if (oldKeyIndex != pressedKeyIndex) {
            // On release while the preview is showing, message 1 is posted after 100 ms instead of
            // the preview being closed here.
            if (popup.isShowing && keyIndex == -1) {
                handler!!.sendMessageDelayed(handler!!.obtainMessage(1), 100)
            }
            if (keyIndex != -1) {
                try {
                    // Preview failures are printed and swallowed so they do not end the touch
                    // handling.
                    showPreview(keyIndex)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    open fun hasLabel(key: Key): Boolean {
        return key.label.length > 0
    }

    /**
     * Does nothing unless accessibility is enabled; delete, enter, mode change and shift are
     * spoken from string resources and other codes as their character, so 97 is sent as "a".
     */
    fun announceKeyEvent(eventType: Int, code: Int) {
        if (accessibilityManager.isEnabled) {
            val event = AccessibilityEvent.obtain(eventType)
            this.onInitializeAccessibilityEvent(event)
            val text: String = when (code) {
                -5 -> context.getString(R.string.keycode_delete)
                -4 -> context.getString(R.string.keycode_enter)
                -2 -> context.getString(R.string.keycode_mode_change)
                -1 -> context.getString(R.string.keycode_shift)
                else -> {
                    code.toChar().toString()
                }
            }
            event.text.add(text)
            accessibilityManager.sendAccessibilityEvent(event)
        }
    }

    /**
     * Shows the preview bubble above mKeys[keyIndex]; out-of-range indexes do nothing. Icon keys
     * show the icon as the bottom compound drawable; text keys show the shift-adjusted label in
     * the bold font at the key text size in pixels.
     */
    fun showPreview(keyIndex: Int) {
        val popup = previewPopup
        val keys = mKeys
        if (keyIndex >= 0 && keyIndex < keys.size) {
            val key = keys[keyIndex]
            if (key.icon != null) {
                previewText!!.setCompoundDrawables(
                    null,
                    null,
                    null, key.icon
                )
            } else {
                previewText!!.setCompoundDrawables(null, null, null, null)
                previewText!!.typeface = mainLetterFontBold ?: mainLetterFont ?: Typeface.DEFAULT_BOLD
                previewText!!.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    mKeyTextSize.toFloat()
                )
                try {
                    previewText!!.text = adjustLabel(key.label)
                    logDebug("Preview: " + previewText!!.text)
                } catch (e: Exception) {
                    e.message
                }
                // Non-space text keys reset previewHidden to false while the space coroutine is
                // pending, otherwise to null.
                if (key.code != 32) previewHidden = if (shouldShowKeyboardJob != null) false else null
            }
            val color = popupTextColor
            if (color != null) {
                if (color != 0) {
                    previewText!!.setTextColor(color)
                } else {
                    previewText!!.setTextColor(context.getColor(R.color.keypad_text))
                }
            }
            val widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                0,
                MeasureSpec.AT_MOST
            )
            val heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                0,
                MeasureSpec.AT_MOST
            )
            // The preview is measured before sizing; the popup is as wide as the larger of that
            // measured width and the key width.
            previewText!!.measure(widthMeasureSpec, heightMeasureSpec)
            previewBubbleTextBackground?.let {
                it.setBounds(0, 0, previewText!!.width, previewText!!.height)
                previewText!!.background = it
            }
            val popupWidth: Int = max(previewText!!.measuredWidth, key.width)
            // Set the height and width explicity
            val lp = previewText!!.layoutParams
            if (lp != null) {
                lp.width = popupWidth
            }
            if (lp != null) {
                lp.height = previewBoxHeight
            }

            // Starts one preview height above the key's top in this view's coordinates, then adds
            // the view's window location and, for a mini keyboard, the popup offset its parent
            // set.
            previewX = key.x
            previewY = key.y - previewBoxHeight
            handler!!.removeMessages(1)
            val offsets = windowLocation
            this.getLocationInWindow(offsets)
            offsets[0] += popupOffsetX
            offsets[1] += popupOffsetY
            // Keys with a popup layout put the long-pressable state on the preview background so
            // the drawable can show it differently.
            previewText!!.background.state =
                if (key.popupResId != 0) LONG_PRESSABLE_STATE_SET else View.EMPTY_STATE_SET
            previewX += offsets[0]
            previewY += offsets[1]
            // If the preview would start above the screen top it moves down by one preview height
            // and sideways by 2.5 key widths toward the middle: a key at x 40, width 100, in a
            // 1000-wide view ends at or left of 500, so the preview moves 250 right.
            this.getLocationOnScreen(offsets)
            if (previewY + offsets[1] < 0) {
                if (key.x + key.width <= width / 2) {
                    previewX += (key.width * 2.5).toInt()
                } else previewX -= (key.width * 2.5).toInt()
                previewY += previewBoxHeight
            }
            // Closed first so the popup reopens with the new size and position.
            popup.dismiss()

            // Shift and mode change keys show no preview
            if (key.label.isNotEmpty() && key.code != -2 && key.code != -1) {
                // Gravity 0 places the popup at the absolute previewX and previewY in the anchor's
                // window.
                popup.apply {
                    width = popupWidth
                    height = previewBoxHeight
                    showAtLocation(ownerKeyboard, 0, previewX, previewY)
                }
                previewText!!.visibility = VISIBLE
            }
        }
    }

    open fun isCustomKeyboardEnabled(): Boolean {
        return customKeyboard
    }

    /**
     * Copied into each Keyboard by setKeyboard, so a change applies from the next setKeyboard
     * call.
     */
    open fun setCustomKeyboard(z: Boolean) {
        customKeyboard = z
    }

    open val drawTopKey: Boolean
        get() {
            return false
        }

    /**
     * Changes the layout's shift state and redraws all keys, doing nothing when the state is
     * unchanged or no layout is set; showMiniKeyboard calls it on the mini keyboard.
     */
    private fun setShifted(shiftState: Int) {
        if (mKeyboard != null && mKeyboard!!.shiftState != shiftState) {
            mKeyboard!!.shiftState = shiftState
            for (i in 0 until mKeys.size + 1) invalidateKey(i)
            invalidateAllKeys()
        }
    }

    /** The repeatable key held down (see the ACTION_DOWN branch of onTouchEvent), or null. */
    val heldKey: Key? get() = mKeys.getOrNull(longPressKeyIndex)

    /**
     * Needs longPressKeyIndex to index mKeys. For space with pop false it marks a long press on
     * space; otherwise it sends the current key again using the event time of the last send. It
     * then launches one main-thread coroutine on the view's scope that opens the language popup if
     * space is still being long-pressed when it runs, and clears shouldShowKeyboardJob.
     */
    fun startSpacePress(pop: Boolean) {
        val key = mKeys[longPressKeyIndex]
        if (key.code == 32) {
            if (!pop) {
                mIsLongPressingSpace = true
            } else sendKeyAt(currentKeyIndex, key.x, key.y, eventTime)
        } else {
            sendKeyAt(currentKeyIndex, key.x, key.y, eventTime)
        }
        if (shouldShowKeyboardJob == null) {
            shouldShowKeyboardJob =
                viewScope(this).launch(Dispatchers.Main) {
                    if (mIsLongPressingSpace) updateLanguageButtons()
                    shouldShowKeyboardJob = null
                }
        }
    }

    /**
     * Uppercases when shift is on and a label of one or two characters starts with a lowercase
     * letter; the result holds the first character only. With shift on, "a" becomes "A" and
     * "Shift" is unchanged. Needs mKeyboard set for any non-empty label.
     */
    fun adjustLabel(label: CharSequence): CharSequence {
        return if (label.isNotEmpty() && mKeyboard!!.shiftState > 0 && label.length < 3 && isLowerCaseChar(
                label[0]
            )
        ) {
            toUpperCaseThai(label[0])
        } else {
            label
        }
    }

    /**
     * Uppercases with a Locale built from "th-TH"; subclasses can change the rule.
     */
    open fun toUpperCaseThai(c1: Char): String {
        return c1.toString().uppercase(Locale("th-TH"))
    }

    open fun isLowerCaseChar(c1: Char): Boolean {
        return Character.isLowerCase(c1)
    }

    /**
     * Clears popupShowing and redraws when the mini keyboard popup is open; does nothing
     * otherwise.
     */
    fun dismissKeyboardPopup() {
        if (keyboardPopupWindow.isShowing) {
            keyboardPopupWindow.dismiss()
            popupShowing = false
            invalidateAllKeys()
        }
    }

    /**
     * Marks the whole view dirty so the next onDraw repaints every key into the bitmap.
     */
    fun invalidateAllKeys() {
        dirtyRect.union(0, 0, width, height)
        bufferDirty = true
        invalidate()
    }

    /**
     * Repaints one key into the bitmap at once and invalidates only its rectangle; indexes outside
     * mKeys are ignored.
     */
    fun invalidateKey(keyIndex: Int) {
        if (keyIndex >= 0 && keyIndex < mKeys.size) {
            val key = mKeys[keyIndex]
            dirtyRect.union(
                key.x, key.y,
                key.x + key.width, key.y + key.rowHeight
            )
            redrawBuffer(keyIndex)
            invalidate(
                key.x, key.y,
                key.x + key.width, key.y + key.rowHeight
            )
        }
    }

    /**
     * Linear scan returning the first key that contains the point, or -1. Edge flag bit 1 lets a
     * key take touches left of its x, bit 2 right of its right edge; vertically the row is
     * half-open, so y equal to y plus rowHeight falls to the next row.
     */
    fun getKeyIndexAt(x: Int, y: Int): Int {
        var index = 0
        for (key in mKeys) {
            val edgeFlags = key.edgeFlags
            val leftEdge = (edgeFlags and 1) > 0
            val rightEdge = (edgeFlags and 2) > 0
            if ((x >= key.x || leftEdge && x <= key.x + key.width)
                && (x < key.x + key.width || rightEdge && x >= key.x)
                && y >= key.y && y < key.y + key.rowHeight
            ) {
                return index
            }
            index++
        }
        return -1
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Created once and kept through later detach and attach cycles.
        if (handler == null) {
            handler = KeyboardHandler(this)
        }
    }

    /**
     * Closes both popups, drops repeat and long-press messages, and releases the bitmap and mini
     * keyboard cache; the next draw rebuilds the bitmap because buffer is null.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (previewPopup.isShowing) {
            previewPopup.dismiss()
        }
        cancelKeyMessages()
        dismissKeyboardPopup()
        buffer = null
        bufferCanvas = null
        miniKeyboardCache.clear()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A full repaint runs when keys were marked dirty, the bitmap is missing or the size may
        // have changed; otherwise the existing bitmap is drawn as it stands.
        if (bufferDirty || buffer == null || bufferInvalid) this.redrawBuffer(
            null
        )
        canvas.drawBitmap(
            (buffer)!!,
            0f,
            0f,
            null
        )
    }

    /**
     * Without a layout the view measures 0 by 0. Width is the layout's maxWidth unless the offered
     * size is below maxWidth + 10: maxWidth 1080 with 1085 offered gives 1085, with 1200 offered
     * gives 1080. Height is always the layout's totalHeight.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (mKeyboard == null) {
            setMeasuredDimension(0, 0)
        } else {
            val maxWidth = mKeyboard!!.maxWidth
            var measuredWidth = maxWidth
            if (MeasureSpec.getSize(widthMeasureSpec) < maxWidth + 10) measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
            setMeasuredDimension(measuredWidth, mKeyboard!!.totalHeight)
        }
    }

    /**
     * Switches layouts: clears the old pressed key, drops pending messages, copies the keys list
     * into mKeys, asks for a new layout pass and forces a full redraw with a size check.
     */
    fun setKeyboard(keyboard: Keyboard) {
        if (this.mKeyboard != null) setPressedKey(-1)
        cancelKeyMessages()
        keyboard.customKeyboard = isCustomKeyboardEnabled()
        this.mKeyboard = keyboard
        mKeys = ArrayList(keyboard.keys!!)
        requestLayout()
        bufferInvalid = true
        invalidateAllKeys()
        var dimensionSum = 0
        for (key in mKeys) {
            dimensionSum += min(key.width, key.rowHeight) + key.rowGap
        }
        // Cached mini keyboards belonged to the old keys; keyHandledByMini makes a gesture started
        // on the old layout send nothing until the next ACTION_DOWN.
        miniKeyboardCache.clear()
        keyHandledByMini = true
    }

    override fun onTouchEvent(me: MotionEvent): Boolean {
        val action = me.action
        // After a second finger, events are swallowed until the gesture ends; at that point a held
        // delete key (-5) has its repeat message removed and stops being the held key.
        if (longPressPending) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                longPressPending = false
                if (longPressKeyIndex != -1) {
                    try {
                        val key = mKeys[longPressKeyIndex]
                        if (key.code == -5) {
                            handler?.removeMessages(2)
                            longPressKeyIndex = -1
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return true
        }
        // While the mini keyboard is open, release or cancel sends the focused mini key's code
        // straight to this view's listener and closes the popup; moves pick the focused key. The
        // event then continues to the gate below.
        if (keyboardPopupWindow.isShowing) {
            when (action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (miniKeyboard != null) {
                        val key = miniKeyboard!!.mKeys.firstOrNull { it.focused }
                        if (key != null) mOnKeyboardActionListener!!.onKey(key.code)
                    }
                    hoverKeyIndex = -1
                    dismissKeyboardPopup()
                }

                MotionEvent.ACTION_MOVE -> {
                    if (miniKeyboard != null) {
                        val location = intArrayOf(0, 0)
                        miniKeyboard!!.getLocationOnScreen(location)
                        val keyCount = miniKeyboard!!.mKeys.size
                        // The mini keyboard is read as a grid of 4 columns when it has more than 4
                        // keys, otherwise one row of all keys; rows are counted upward from the
                        // popup's bottom edge using raw screen y.
                        val colCount = if (keyCount > 4) max(keyCount % 4, 1) else keyCount
                        val keyWidth = if (keyCount > 4) miniKeyboard!!.width / 4
                        else miniKeyboard!!.width / colCount
                        val rowCount = ceil((keyCount / 4.0)).toInt()
                        val keyHeight = miniKeyboard!!.height / rowCount
                        val y = me.rawY
                        val rowFromBottom = floor(
                            max(miniKeyboard!!.height + location[1] - y, 0f) / keyHeight
                        )
                        val xOffset =
                            floor((me.x - location[0]).toDouble() / keyWidth).toInt()
                        // Six keys in a 400 by 200 popup give keyWidth 100 and keyHeight 100; a
                        // finger 150 px above the bottom at x 250 gives row 1 from bottom, column
                        // 2, index 2; at 50 px above, 2 + 4 = 6, clamped to 5.
                        val keyIndex = max(
                            0, min(
                                if (keyCount > 4) max(0, xOffset) + (rowCount - 1 - rowFromBottom.toInt()) * 4 else xOffset,
                                keyCount - 1
                            )
                        )
                        if (keyIndex != hoverKeyIndex) {
                            for (i in 0 until keyCount) {
                                miniKeyboard!!.mKeys[i].focused = i == keyIndex
                            }
                            hoverKeyIndex = keyIndex
                            miniKeyboard!!.invalidateAllKeys()
                        }
                        // Beyond popupMaxMoveDistance past the popup's left or right side the
                        // popup closes; the check runs only when the popup's screen location is
                        // positive.
                        if (location[0] > 0 || location[1] > 0) {
                            if (location[0] - me.x > popupMaxMoveDistance
                                || me.x - (location[0] + miniKeyboard!!.measuredWidth) > popupMaxMoveDistance
                            ) {
                                dismissKeyboardPopup()
                            }
                        }
                    }
                }
            }
        }

        var x = me.x.toInt()
        var y = me.y.toInt()
        // With a correction of 10, y 5 becomes 15, while y -20 stays -20 because it is below -10.
        if (y >= -verticalCorrection) y += verticalCorrection
        val action1 = me.actionMasked
        val eventTime = me.eventTime
        val keyIndex = getKeyIndexAt(x, y)
        // Events pass when no mini keyboard has taken over or the action is down or cancel, and
        // when no mini popup is open or the action is cancel.
        if ((!keyHandledByMini || action1 == MotionEvent.ACTION_DOWN || action1 == MotionEvent.ACTION_CANCEL)
            && (!popupShowing || action1 == MotionEvent.ACTION_CANCEL)
        ) {
            val longPressTimeout = LONG_PRESS_TIMEOUT.toLong()
            when (action1) {
                MotionEvent.ACTION_DOWN -> {
                    keyHandledByMini = false
                    downX = x
                    downY = y
                    pendingPressTime = 0
                    accumulatedPressTime = 0
                    previousKeyIndex = -1
                    currentKeyIndex = keyIndex
                    lastDownTime = me.eventTime
                    lastMoveTime = lastDownTime
                    // The touched key's code, or 0 when the touch is outside every key, goes to
                    // onKeyUp at the start of the gesture.
                    val code = if (keyIndex != -1) mKeys[keyIndex].code else 0
                    this.mOnKeyboardActionListener!!.onKeyUp(code)
                    // A down outside every key makes the index lookup throw, which is caught and
                    // counted as not space.
                    if (previewHidden == null) previewHidden = try {
                        mKeys[keyIndex].code == 32
                    } catch (e: Exception) {
                        false
                    }
                    var skipLongPress = false
                    // Repeatable keys become the held key and get message 2 after 400 ms; a
                    // repeatable key other than space is sent at once through startSpacePress.
                    if (currentKeyIndex >= 0 && mKeys[currentKeyIndex].repeatable) {
                        longPressKeyIndex = currentKeyIndex
                        // message 2: key repeat
                        handler!!.sendMessageDelayed(
                            handler!!.obtainMessage(2), 400
                        )
                        if (mKeys[currentKeyIndex].code != 32) {
                            startSpacePress(true)
                        }
                        // If keyHandledByMini became true during that send, the held key is
                        // released and no long-press message is scheduled.
                        if (keyHandledByMini) {
                            longPressKeyIndex = -1
                            skipLongPress = true
                        }
                    }
                    // Message 3 carries this MotionEvent and fires after the system long-press
                    // timeout unless a move or release removes it.
                    if (!skipLongPress && currentKeyIndex != -1) {
                        // message 3: long press timeout
                        handler!!.sendMessageDelayed(
                            handler!!.obtainMessage(3, me), longPressTimeout
                        )
                    }
                    if (ownerKeyboard.id != R.id.mini_keyboard_view) {
                        setPressedKey(keyIndex)
                    }
                }

                // First key reached after starting on empty space takes its press time from the
                // down event; staying on the same key adds time; crossing to another key, unless a
                // repeatable key is held, stores the old key, its time and the last point, and
                // restarts timing.
                MotionEvent.ACTION_MOVE -> {
                    var continueLongPress = false
                    if (keyIndex != -1) {
                        if (currentKeyIndex == -1) {
                            currentKeyIndex = keyIndex
                            accumulatedPressTime = eventTime - lastDownTime
                        } else {
                            if (keyIndex == currentKeyIndex) {
                                accumulatedPressTime += eventTime - lastMoveTime
                                continueLongPress = true
                            } else if (longPressKeyIndex == -1) {
                                previousKeyIndex = currentKeyIndex
                                downX = lastX
                                downY = lastY
                                pendingPressTime =
                                    accumulatedPressTime + eventTime - lastMoveTime
                                currentKeyIndex = keyIndex
                                accumulatedPressTime = 0
                            }
                        }
                    }
                    // During a long press on space, moves only update the language popup's hover
                    // states.
                    if (mIsLongPressingSpace) {
                        if (languagePopup.isShowing) {
                            this.handlePopupHover(me)
                        }
                    } else {
                        // A move that changed or left the key restarts the long-press timer, which
                        // is posted only when the finger is over a key, and moves the pressed
                        // mark.
                        if (!continueLongPress) {
                            handler!!.removeMessages(3)
                            if (keyIndex != -1) {
                                val msg = handler!!.obtainMessage(3, me)
                                handler!!.sendMessageDelayed(msg, longPressTimeout)
                            }
                            if (ownerKeyboard.id != R.id.mini_keyboard_view) {
                                setPressedKey(currentKeyIndex)
                            }
                            lastMoveTime = eventTime
                        }
                    }
                }

                // Ends the gesture: cancels repeat and long-press messages and settles which key
                // to send.
                MotionEvent.ACTION_UP -> {
                    previewHidden = if (shouldShowKeyboardJob != null) false else null
                    cancelKeyMessages()
                    if (keyIndex == currentKeyIndex) {
                        accumulatedPressTime += eventTime - lastMoveTime
                    } else {
                        previousKeyIndex = currentKeyIndex
                        pendingPressTime =
                            accumulatedPressTime + eventTime - lastMoveTime
                        currentKeyIndex = keyIndex
                        accumulatedPressTime = 0
                    }
                    // A brief slide into a neighbour sends the earlier key: 300 ms on one key,
                    // then 40 ms on the next before release gives 40 < 300 and 40 < 70, so the
                    // first key is sent at its own point.
                    if (accumulatedPressTime < pendingPressTime
                        && accumulatedPressTime < 70
                        && previousKeyIndex != -1
                    ) {
                        currentKeyIndex = previousKeyIndex
                        x = downX
                        y = downY
                    }
                    setPressedKey(-1)
                    Arrays.fill(pointerKeyIndexes, -1)
                    // The normal send is skipped while a repeatable key is held, the mini popup is
                    // open or a mini keyboard took the gesture.
                    if (longPressKeyIndex == -1 && !popupShowing && !keyHandledByMini
                    ) {
                        sendKeyAt(currentKeyIndex, x, y, eventTime)
                    }
                    val keyAt = mKeys.getOrNull(currentKeyIndex)
                    if (keyAt != null && keyAt.code == 32 && !mIsLongPressingSpace) {
                        sendKeyAt(currentKeyIndex, x, y, eventTime)
                    }
                    // A release over the language popup counts as a click on the control under the
                    // finger, and the popup then closes.
                    if (languagePopup.isShowing) {
                        this.handlePopupHover(me)
                    }
                    if (languagePopup.isShowing) {
                        languagePopup.dismiss()
                    }
                    mIsLongPressingSpace = false
                    invalidateKey(keyIndex)
                    longPressKeyIndex = -1
                    // The listener's onCancel is called at the end of each processed release.
                    this.mOnKeyboardActionListener!!.onCancel()
                }

                // Tears down the gesture; keyHandledByMini makes later moves and releases wait for
                // a new down.
                MotionEvent.ACTION_CANCEL -> {
                    mIsLongPressingSpace = false
                    previewHidden = if (shouldShowKeyboardJob != null) false else null
                    if (languagePopup.isShowing) {
                        this.handlePopupHover(me)
                    }
                    if (languagePopup.isShowing) {
                        languagePopup.dismiss()
                    }
                    cancelKeyMessages()
                    dismissKeyboardPopup()
                    keyHandledByMini = true
                    setPressedKey(-1)
                    invalidateKey(this.currentKeyIndex)
                }

                // A second finger sends the key under the first pointer at once, then presses,
                // sends, reports to onKeyUp and unpresses the key under pointer index 1;
                // longPressPending swallows the rest of the gesture.
                MotionEvent.ACTION_POINTER_DOWN -> {
                    longPressPending = true
                    handler!!.removeMessages(3)
                    dismissKeyboardPopup()
                    sendKeyAt(keyIndex, me.x.toInt(), me.y.toInt(), eventTime)
                    previewHidden = if (shouldShowKeyboardJob != null) false else null
                    val pointerX = me.getX(1).toInt()
                    val pointerY = me.getY(1).toInt()
                    val pointerKeyIndex = getKeyIndexAt(pointerX, pointerY)
                    setPressedKey(pointerKeyIndex)
                    sendKeyAt(pointerKeyIndex, pointerX, pointerY, eventTime)
                    val code = mKeys.getOrNull(pointerKeyIndex)?.code
                    if (code != null) {
                        mOnKeyboardActionListener!!.onKeyUp(code)
                    }
                    setPressedKey(-1)
                    invalidateKey(currentKeyIndex)
                    return true
                }
            }
            // Recorded only for events that passed the gate.
            lastX = x
            lastY = y
        }
        return true
    }


    /**
     * Hit-tests a touch against the language popup's previous, next and language controls, with
     * raw coordinates made relative to the popup's screen location.
     */
    fun handlePopupHover(event: MotionEvent) {
        val languagePopupView = languageLayout
        if (languagePopupView != null) {
            val popupLocation = IntArray(2)
            languagePopupView.getLocationOnScreen(popupLocation)
            val x = event.rawX - popupLocation[0]
            val y = event.rawY - popupLocation[1]

            val tvPrevious =
                languagePopupView.findViewById<TextView>(R.id.tvPrevious)
            val tvNext = languagePopupView.findViewById<TextView>(R.id.tvNext)
            val ivLanguage =
                languagePopupView.findViewById<ImageView>(R.id.ivLanguage)

            // Get button bounds
            val prevRect = getViewRect(tvPrevious!!)
            // Rects are window coordinates of each control; previous gets 60 extra px to the left
            // and next 60 to the right, as passed below.
            val nextRect = getViewRect(tvNext!!)
            val langRect = getViewRect(ivLanguage!!)

            // On release or cancel the first match in the order previous, next, language is
            // clicked; on move each control's hovered state is set or cleared on its own.
            logDebug("Event:" + event.action)
            // Handle touch interaction
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                // Handle click release
                if (isPointInRect(x.toInt(), y.toInt(), prevRect, leftExpand = 60)) {
                    tvPrevious.performClick()
                } else if (isPointInRect(x.toInt(), y.toInt(), nextRect, rightExpand = 60)) {
                    tvNext.performClick()
                } else if (isPointInRect(x.toInt(), y.toInt(), langRect)) {
                    ivLanguage.performClick()
                }
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                // Handle press states
                if (isPointInRect(x.toInt(), y.toInt(), prevRect, leftExpand = 60)) {
                    tvPrevious.background.state = intArrayOf(android.R.attr.state_hovered)
                } else {
                    tvPrevious.background.state = intArrayOf()
                }
                if (isPointInRect(x.toInt(), y.toInt(), nextRect, rightExpand = 60)) {
                    tvNext.background.state = intArrayOf(android.R.attr.state_hovered)
                } else {
                    tvNext.background.state = intArrayOf()
                }
                if (isPointInRect(x.toInt(), y.toInt(), langRect)) {
                    ivLanguage.background.state = intArrayOf(android.R.attr.state_hovered)
                } else {
                    ivLanguage.background.state = intArrayOf()
                }
            }
        }
    }

    /**
     * When the view becomes visible, a null text color is filled in and
     * backgroundKeyboardDrawable, if set, becomes the background, except when changedView is the
     * view findViewById returns for mini_keyboard_view.
     */
    override fun onVisibilityChanged(changedView: View, visibilityState: Int) {
        super.onVisibilityChanged(changedView, visibilityState)
        if (visibilityState == View.VISIBLE) {
            if (textColor == null) {
                this.textColor = context.getColor(R.color.keypad_text)
            }

            val backgroundColor = this.backgroundColor
            val miniKeyboardStrokeColor = context.getColor(R.color.keypad_mini_stroke)
            val keyboardColor = context.getColor(R.color.keypad)

            if (changedView != findViewById<View>(R.id.mini_keyboard_view)) {
                backgroundKeyboardDrawable?.let { background = it }
            }
        }
    }

    /**
     * Shows a mini keyboard popup for keys with popup layouts.
     */
    fun showMiniKeyboard(key: Key, event: MotionEvent): Boolean {
        // Views without a popup layout return false. The mini keyboard view is taken from the
        // cache or inflated once per key, styled like this keyboard, and its key actions are
        // forwarded back to this view.
        val popupResId = key.popupResId
        if (popupResId != 0) {
            // Get or create mini keyboard view
            miniKeyboardView = miniKeyboardCache[key]
            val keyWidth = key.width
            val popupCharacters = key.hint

            if (miniKeyboardView == null) {
                // Create new mini keyboard view
                miniKeyboardView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                    miniKeyboardLayout, null
                )
                popupBackgroundDrawable?.let {
                    miniKeyboardView!!.background = it
                }
                // Setup mini keyboard properties
                miniKeyboard = miniKeyboardView!!.findViewById<View>(R.id.mini_keyboard_view) as MainKeyboard
                miniKeyboard!!.textColor = context.getColor(R.color.keypad_text)
                miniKeyboard?.mainLetterFont = mainLetterFont
                miniKeyboard?.mainLetterFontBold = mainLetterFontBold
                miniKeyboard?.smallLetterFont = smallLetterFont
                miniKeyboard!!.mOnKeyboardActionListener = KeyboardActionForwarder(this)

                // Create keyboard layout for popup characters
                val standardKeyboard: Keyboard
                // With hint characters, each character becomes a key whose code is its character
                // code, placed left to right with a new row after 4. Six characters give rows of 4
                // and 2, totalHeight of two key heights, and maxWidth of four key widths plus
                // gaps.
                if (popupCharacters != null) {
                    standardKeyboard = Keyboard(
                        context,
                        popupResId,
                        0
                    )
                    // Always use 4 columns for popup characters
                    val POPUP_CHARACTERS_PER_ROW = 4

                    standardKeyboard.maxWidth = 0
                    val currentRow = Row()
                    currentRow.keys = ArrayList()
                    currentRow.keyboard = standardKeyboard
                    currentRow.rowHeight = standardKeyboard.keyHeight
                    currentRow.rowWidth = keyWidth
                    currentRow.rowGap = standardKeyboard.verticalGap

                    // Fill rows with popup characters
                    var charCount = 0
                    var yOffset = 0
                    var xOffset = 0
                    val rows = standardKeyboard.rows
                    for (character in popupCharacters) {
                        val popupKey = Key(currentRow)
                        if (charCount >= POPUP_CHARACTERS_PER_ROW) {
                            yOffset += standardKeyboard.keyHeight
                            rows.add(currentRow)
                            currentRow.keys.clear()
                            charCount = 0
                            xOffset = 0
                        }
                        popupKey.x = xOffset
                        popupKey.y = yOffset
                        popupKey.label = character.toString()
                        popupKey.code = character.code
                        charCount++
                        xOffset += popupKey.width + popupKey.rowGap
                        val popupKeys = standardKeyboard.keys!!
                        popupKeys.add(popupKey)
                        currentRow.keys.add(popupKey)
                        if (xOffset > standardKeyboard.maxWidth) {
                            standardKeyboard.maxWidth = xOffset
                        }
                    }
                    standardKeyboard.totalHeight = yOffset + standardKeyboard.keyHeight
                    rows.add(currentRow)
                } else {
                    // use default popup layout
                    standardKeyboard = Keyboard(
                        context,
                        popupResId,
                        0
                    )
                }
                // setKeyboard on the mini keyboard also clears its own cache and sets its
                // keyHandledByMini.
                miniKeyboard!!.setKeyboard(standardKeyboard)

                ownerKeyboard = this
                // Measured with this view's size as upper bounds; cached views keep this measured
                // size on later shows.
                miniKeyboardView!!.measure(
                    MeasureSpec.makeMeasureSpec(
                        width,
                        MeasureSpec.AT_MOST
                    ),
                    MeasureSpec.makeMeasureSpec(
                        height,
                        MeasureSpec.AT_MOST
                    )
                )
                miniKeyboardCache[key] = miniKeyboardView!!
            } else {
                miniKeyboard = miniKeyboardView!!.findViewById<View>(R.id.mini_keyboard_view) as MainKeyboard
            }

            // Calculate popup position and dimensions
            val location = windowLocation
            this.getLocationInWindow(location)
            popupOffsetXBase = key.x
            popupOffsetYBase = key.y
            val popupWidth = miniKeyboardView!!.measuredWidth
            // With no popupCharacters nothing is added. The popup's right part
            // extends past the key by (characters / 2) key widths. Example: key.x 300, keyWidth
            // 100, measured popup width 400 and 5 characters give 300 + 100 - (400 - 200) = 200.
            val additionalWidth = (popupCharacters?.length ?: 0) / 2 * keyWidth
            popupOffsetXBase += keyWidth - (popupWidth - additionalWidth)
            // The popup's bottom is aligned with the key's top.
            popupOffsetYBase -= miniKeyboardView!!.measuredHeight

            // Calculate final popup position
            val popupX = popupOffsetXBase + location[0]
            val finalY = popupOffsetYBase + location[1]
            // The popup is shown at popupX; finalX is clamped to at least 0 for the mini
            // keyboard's preview offset, and then kept within this view's width for the initial
            // focus below.
            var finalX = max(0, popupX)
            miniKeyboard!!.popupOffsetX = finalX
            miniKeyboard!!.popupOffsetY = finalY

            // Dismiss the mini keyboard's preview
            val preview = miniKeyboard!!.previewPopup
            // A preview left over from an earlier showing is closed.
            if (preview.isShowing) {
                preview.dismiss()
            }

            if (miniKeyboard!!.measuredWidth + finalX > measuredWidth) {
                finalX = measuredWidth - miniKeyboard!!.measuredWidth
            }

            // Initial focus is the column under the touch in steps of this key's width, moved into
            // the second row when there are more than 4 keys: x 250, finalX 100 and width 100 give
            // 1, with 6 keys 5, clamped to 5.
            val keyCount = miniKeyboard!!.mKeys.size
            // Map touch coordinates to key position
            var keyPosition = floor(
                (event.x - finalX).toDouble() / keyWidth
            ).toInt()
            if (keyCount > 4) keyPosition += 4
            keyPosition = max(0, min(keyPosition, keyCount - 1))

            // Initialize key states
            for (i in 0 until keyCount) {
                miniKeyboard!!.mKeys[i].focused = i == keyPosition
            }

            // The custom key background is passed to the mini keyboard on each show.
            customKeyBackground?.let {
                miniKeyboard!!.customKeyBackground = it
            }

            hoverKeyIndex = keyPosition
            miniKeyboard!!.invalidateAllKeys()

            // Set keyboard shift state
            val keyboardShiftState =
                if (mKeyboard != null && mKeyboard!!.shiftState > 0) 2 else 0
            // The mini keyboard takes shift state 2 whenever this keyboard's shift state is above
            // 0, else 0, and redraws only if that differs from its current state.
            miniKeyboard!!.setShifted(keyboardShiftState)

            // Show popup window
            keyboardPopupWindow.apply {
                // Content and size come from the measured view; the window opens at popupX and
                // finalY with gravity 0, that is absolute window coordinates.
                contentView = miniKeyboardView
                width = miniKeyboardView!!.measuredWidth
                height =
                    miniKeyboardView!!.measuredHeight
            }

            keyboardPopupWindow.showAtLocation(
                this,
                0,
                popupX,
                finalY
            )
            // popupShowing makes onTouchEvent route further moves to the mini keyboard and blocks
            // normal key sending until dismissal.
            popupShowing = true
            this.invalidateAllKeys()

            return true
        }
        return false
    }

    /**
     * Cancels any pending key-related messages in the handler.
     * Removes long press and repeat key messages.
     */
    fun cancelKeyMessages() {
        // Removes repeat (2) and long-press (3) messages; message 1 from setPressedKey stays
        // queued.
        handler?.let {
            it.removeMessages(2)
            it.removeMessages(3)
        }
    }

    /**
     * Updates the previous/next language buttons and the language button
     * of the language selection popup, then shows the popup.
     */
    fun updateLanguageButtons() {
        // Runs only while the language popup is closed. Requires currentKeyboardId to be in
        // addedLanguage2 when a button is shown, since first throws otherwise.
        if (!languagePopup.isShowing) {
            languageLayout?.apply {
                val tvPrevious = findViewById<TextView>(R.id.tvPrevious)
                if (tvPrevious != null) {
                    // Previous is hidden with two or fewer languages; it wraps from the first to
                    // the last entry, so with three languages and the current one first it shows
                    // the third.
                    if (AppPreferences.addedLanguage2.size <= 2) {
                        tvPrevious.visibility = INVISIBLE
                    } else {
                        tvPrevious.visibility = VISIBLE
                        val listLanguage =
                            AppPreferences.addedLanguage2
                        val index = listLanguage.indexOf(AppPreferences.addedLanguage2.first {
                            it.keyboardId == AppPreferences.currentKeyboardId
                        })
                        val previousIndex = if (index == 0) AppPreferences.addedLanguage2.size else index
                        tvPrevious.text = AppPreferences.addedLanguage2[previousIndex - 1].name
                        tvPrevious.background.state = IntArray(0)
                        tvPrevious.setOnClickListener(
                            PopupActionClickListener(this@MainKeyboard, 0)
                        )
                    }
                }

                val tvNext = findViewById<TextView>(R.id.tvNext)
                if (tvNext != null) {
                    // Next is hidden with one language or none and wraps from the last entry to
                    // the first.
                    if (AppPreferences.addedLanguage2.size <= 1) {
                        tvNext.visibility = INVISIBLE
                    } else {
                        tvNext.visibility = VISIBLE
                        val listLanguage =
                            AppPreferences.addedLanguage2
                        val index = listLanguage.indexOf(AppPreferences.addedLanguage2.first {
                            it.keyboardId == AppPreferences.currentKeyboardId
                        })
                        val nextIndex =
                            if (index == AppPreferences.addedLanguage2.size - 1) 0 else index + 1
                        tvNext.text = AppPreferences.addedLanguage2[nextIndex].name
                        tvNext.background.state = IntArray(0)
                        // Click actions 0, 1 and 2 are passed to PopupActionClickListener for
                        // previous, next and language.
                        tvNext.setOnClickListener(
                            PopupActionClickListener(this@MainKeyboard, 1)
                        )
                    }
                }

                val ivLanguage = findViewById<ImageView>(R.id.ivLanguage)
                if (ivLanguage != null) {
                    ivLanguage.background.state = IntArray(0)
                    ivLanguage.setOnClickListener(
                        PopupActionClickListener(this@MainKeyboard, 2)
                    )
                }
            }
            languagePopup.contentView = languageLayout
            // Shown anchored to this view with bottom gravity.
            languagePopup.showAtLocation(this, Gravity.BOTTOM, 0, 0)
        }
    }

    /**
     * Repaints keys into the bitmap inside dirtyRect: a non-null keyIndex repaints that key alone,
     * null repaints all keys.
     */
    fun redrawBuffer(keyIndex: Int?) {
        if (buffer == null || bufferInvalid) {
            // The bitmap is rebuilt when missing or when flagged and its size no longer matches
            // the view; at least 1 by 1 so a zero-sized view still gets a bitmap.
            if (buffer == null || (bufferInvalid && (buffer!!.width != width
                        || buffer!!.height != height))
            ) {
                buffer = Bitmap.createBitmap(
                    max(1, width), max(1, height),
                    Bitmap.Config.ARGB_8888
                )
                bufferCanvas = Canvas(
                    buffer!!
                )
            }
            // A new or checked bitmap marks the whole view dirty; bufferInvalid stays true while
            // the view has no area so the check runs again later.
            this.invalidateAllKeys()
            bufferInvalid = width <= 0 || height <= 0
        }
        // Without a layout the bitmap is left as is.
        if (mKeyboard == null) return
        val canvas = bufferCanvas!!
        val saveCount = canvas.save()
        // Drawing is limited to the dirty area collected by the invalidate methods.
        canvas.clipRect(dirtyRect)
        val paint = labelPaint
        val keys = mKeys
        paint.color = this.textColor ?: context.getColor(R.color.keypad_text)
        getSmallLetterPaint()
        if (keyIndex != null) {
            canvas.save()
            // A second canvas on the same bitmap clears the key's unscaled bounds: transparent
            // color with SRC_OUT leaves fully transparent pixels.
            val targetCanvas = Canvas(
                buffer!!
            )
            targetCanvas.translate(keys[keyIndex].x.toFloat(), keys[keyIndex].y.toFloat())
            ColorDrawable(Color.RED)
            targetCanvas.clipRect(getKeyBounds(keys[keyIndex], true))
            targetCanvas.drawColor(0, PorterDuff.Mode.SRC_OUT)
            targetCanvas.translate(-keys[keyIndex].x.toFloat(), -keys[keyIndex].y.toFloat())
            canvas.restore()
            drawKey(canvas, keyIndex)
        } else {
            // Full repaint clears the clipped area to transparent before drawing each key in
            // order.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR)
            val count = keys.size
            for (i in 0 until count) {
                drawKey(canvas, i)
            }
        }
        // Restores the clip and clears the dirty state so the next onDraw can use the bitmap as
        // is.
        bufferCanvas!!.restoreToCount(saveCount)
        this.bufferDirty = false
        this.dirtyRect.setEmpty()
    }

    /**
     * Ignores -1 and indexes beyond mKeys. Otherwise sends the key code, keeps the event time for
     * startSpacePress and passes x and height plus y to onSendKey: y 30 in an 800-high view gives
     * 830.
     */
    fun sendKeyAt(keyIndex: Int, x: Int, y: Int, eventTime: Long) {
        if (keyIndex == -1) return
        if (keyIndex < mKeys.size) {
            val key = mKeys[keyIndex]
            getKeyIndexAt(x, y)
            mOnKeyboardActionListener!!.onKey(key.code)
            this.eventTime = eventTime
            onSendKey.invoke(x, (height + y))
        }
    }

    /**
     * Checks if a point is within a rectangle with expanded bounds.
     * Used for touch event handling with expanded hit areas.
     */
    fun isPointInRect(
        x: Int,
        y: Int,
        rect: Rect,
        leftExpand: Int = 0,
        rightExpand: Int = 0
    ): Boolean {
        // Edges are inclusive; the area grows left and right by the given amounts and downward by
        // bottomExpand, never upward.
        val bottomExpand = c7.dpToPx(22.5f)
        return x >= (rect.left - leftExpand) &&
                x <= (rect.right + rightExpand) &&
                y >= rect.top &&
                y <= (rect.bottom + bottomExpand)
    }

    /**
     * Gets the window coordinates of a view as a Rect.
     * Used for touch event handling and hit testing.
     */
    fun getViewRect(view: View): Rect {
        // Window coordinates of the view's top-left corner plus its current width and height.
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return Rect(
            location[0],
            location[1],
            location[0] + view.width,
            location[1] + view.height
        )
    }

    init {
        // Of the styled attributes only index 0 is read, as mKeyTextSize with 18 px as default; if
        // that attribute is absent mKeyTextSize stays 0.
        val array = context.obtainStyledAttributes(attrs, KeyboardStyleable.MAIN_KEYBOARD, 0, defStyleAttr)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val indexCount = array.indexCount
        try {
            for (i in 0 until indexCount) {
                val index = array.getIndex(i)
                if (index == 0) {
                    mKeyTextSize = array.getDimensionPixelSize(index, 18)
                }
            }
        } finally {
            array.recycle()
        }
        if (textColor == null) {
            textColor = context.getColor(R.color.keypad_text)
        }
        backgroundColor
        miniKeyboardLayout = R.layout.keyboard_main_mini
        verticalCorrection = resources.getDimension(R.dimen.vertical_correction).toInt()
        mLabelTextSize = resources.getDimension(R.dimen.label_text_size).toInt()
        previewBoxHeight = resources.getDimension(R.dimen.key_height).toInt()
        c7.dpToPx(20.0f)
        // Preview content is inflated without a parent, so its layout params may be null, which
        // showPreview checks for.
        previewText = inflater.inflate(resources.getLayout(R.layout.item_keyboard_main), null) as TextView
        resources.getDimension(R.dimen.preview_text_size)
        previewPopup = PopupWindow(context)
        previewPopup.contentView = previewText
        previewPopup.setBackgroundDrawable(null)
        // Not touchable, so touches under the bubble still reach the keyboard.
        previewPopup.isTouchable = false
        // -1 for width and height fills the parent; false keeps it from taking focus; alpha 76 of
        // 255 gives a light black dim.
        languagePopup = PopupWindow(this, -1, -1, false)
        languageLayout =
            inflater.inflate(resources.getLayout(R.layout.layout_change_language), null) as ConstraintLayout
        val dimDrawable = ColorDrawable(Color.BLACK)
        dimDrawable.alpha = 76
        languagePopup.setBackgroundDrawable(dimDrawable)
        languagePopup.contentView = languageLayout
        keyboardPopupWindow = PopupWindow(context)
        keyboardPopupWindow.setBackgroundDrawable(null)
        // Anchors previews to this view until a mini keyboard's parent changes it.
        ownerKeyboard = this
        // Text size stays 0 here; redrawBuffer only sets its color.
        val paint = Paint()
        paint.isAntiAlias = true
        paint.textSize = 0f
        paint.textAlign = Paint.Align.CENTER
        paint.alpha = 255
        labelPaint = paint
        miniKeyboardCache = HashMap()
        accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        popupMaxMoveDistance = resources.getDimension(R.dimen.popup_max_move_distance)
        smallLetterSize = resources.getDimension(R.dimen.frogo_dimen_font_10sp)
        resources.getDimension(R.dimen.top_small_number_margin_width)
        mTopSmallNumberMarginHeight = resources.getDimension(R.dimen.top_small_number_margin_height)
    }

    companion object {
        /**
         * Drawable state given to the preview background for keys with a popup layout.
         */
        @JvmField
        val LONG_PRESSABLE_STATE_SET = intArrayOf(R.attr.state_long_pressable)

        /**
         * System long-press delay read once when the class loads; used to schedule message 3.
         */
        @JvmField
        val LONG_PRESS_TIMEOUT =
            ViewConfiguration.getLongPressTimeout()
    }
}
