/*
 * Builds a keyboard layout by reading an XML resource once, from start to end. A Keyboard element
 * sets the default key width, key height and gap. Each Row element creates a Row whose height
 * depends on orientation and preferences. Each Key element creates a Key placed at the running x
 * and y. Both constructors take the screen width, set the default key size to a tenth of it and
 * then call loadKeys, so rows, keys, maxWidth and totalHeight are already filled when construction
 * ends. Rows read compact, keyWidth and verticalGap while they are parsed, so these must hold
 * their final values before the first Row element.
 */
package keyboard.layout;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.DisplayMetrics;
import android.util.Xml;

import app.AppContext;
import app.image.AppPreferences;


import com.norletor.fonts.keyboard.stickers.theme.R;

import kotlin.reflect.KProperty;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import util.AttrUtils;

/**
 * Loads a keyboard layout from an XML resource made of Keyboard, Row and Key elements.
 *
 * @see Key
 */
public final class Keyboard {
    /** Default key width */
    public int keyWidth;

    /** Default key height */
    public int keyHeight;

    /** Screen width, the base for sizes given as fractions */
    public final int width;

    /** Total height of all loaded rows */
    public int totalHeight;

    /** Widest row, including the gaps before its keys */
    public int maxWidth;

    /** Default gap before each key */
    public int verticalGap;

    /** Layout type, selects the icon of the enter key */
    public int layoutType = 1;

    /** Shift: 0 off, 1 for the next letter only, 2 caps lock. */
    public int shiftState;

    /** Set by the view showing this layout (MainKeyboard.setKeyboard). */
    public boolean customKeyboard;

    /**
     * For a 1080-pixel-wide screen, keyWidth and keyHeight both start at 108 until a Keyboard
     * element replaces them. keyboardType is stored in layoutType before loading because loadKeys
     * uses it to pick the enter key icon.
     */
    public Keyboard(final Context context, final int xmlLayoutResId, final int keyboardType) {
        width = context.getResources().getDisplayMetrics().widthPixels;
        keyWidth = width / 10;
        keyHeight = keyWidth;
        layoutType = keyboardType;
        final XmlResourceParser parser = context.getResources().getXml(xmlLayoutResId);
        loadKeys(context, parser);
    }

    /**
     * Loads the fixed qwerty letters layout with layoutType 1. It sets compact before loadKeys so
     * that parseRow scales every row height by 0.9.
     */
    public Keyboard(FragmentContextWrapper context) {
        width = context.getResources().getDisplayMetrics().widthPixels;
        keyWidth = width / 10;
        keyHeight = keyWidth;
        layoutType = 1;
        compact = true;
        XmlResourceParser parser = context.getResources().getXml(R.xml.keys_letters_qwerty);
        loadKeys(context, parser);
    }

    /** Keyboard rows */
    public final ArrayList<Row> rows = new ArrayList<>();

    /** All keys of the keyboard */
    public final ArrayList<Key> keys = new ArrayList<>();

    /**
     * Read only while rows are parsed, so changing it after construction does not resize rows that
     * are already loaded.
     */
    public boolean compact;

    /**
     * Creates a key for the current Key element, starting from its row's size defaults. Attribute
     * 4 gives the width and attribute 0 the gap, each resolved against the screen width with the
     * row's value as the fallback. With x 0, a gap of 10 and a width of 100, the key lands at x
     * 10, and loadKeys later advances x to 110.
     */
    public static Key parseKey(final Resources defaultProps, final Row row, final int x, final int y, final XmlResourceParser p) {
        final Key key = new Key(row);
        key.x = x;
        key.y = y;
        final int[] res = R.styleable.Keyboard;
        TypedArray length = defaultProps.obtainAttributes(Xml.asAttributeSet(p), res);
        key.width = AttrUtils.getDimensionOrFraction(length, 4, key.keyboard.width, row.rowWidth);
        key.rowHeight = row.rowHeight;
        key.rowGap = AttrUtils.getDimensionOrFraction(length, 0, key.keyboard.width, row.rowGap);
        // The caller passes the position just after the previous key, so adding the gap here makes
        // x the key's visible left edge.
        key.x += key.rowGap;
        length.recycle();
        length = defaultProps.obtainAttributes(Xml.asAttributeSet(p), R.styleable.Keyboard_Key);
        // kind and code start from the same attribute. code may be replaced below by the label's
        // first character, while kind keeps the layout value that loadKeys uses for indexing.
        key.kind = key.code = length.getInt(0, 0);
        key.hint = length.getText(5);
        key.popupResId = length.getResourceId(6, 0);
        key.sticky = length.getBoolean(1, false);
        key.repeatable = length.getBoolean(8, false);
        key.popupLayout = length.getInt(2, 0);
        key.icon = length.getDrawable(3);
        if (key.icon != null) {
            // Bounds are set to the icon's own intrinsic size, so the drawable has a defined
            // rectangle before it is drawn.
            key.icon.setBounds(0, 0, key.icon.getIntrinsicWidth(), key.icon.getIntrinsicHeight());
        }
        CharSequence label = length.getText(4);
        // A missing label or output text becomes an empty string, so later checks such as
        // label.length() never meet null.
        key.label = label == null ? "" : label;
        String output = length.getString(7);
        key.outputText = output == null ? "" : output;
        CharSequence s = length.getText(5);
        if (s != null) {
            // Takes the first character of the trimmed hint; the value itself is not used
            CharSequence trimmed = StringsKt.trim(s);
            if (trimmed != null && trimmed.length() > 0) {
                Character.valueOf(StringsKt.first(trimmed)).toString();
            }
        }
        if (key.label.length() > 0) {
            // The label's first character becomes the code, except for codes -1 and -2
            if (key.code != -2 && key.code != -1) {
                // A key with code 0 and label "q" ends with code 113, while a key with code -1
                // keeps -1 even if it has a label.
                key.code = key.label.charAt(0);
            }
        }
        length.recycle();
        return key;
    }

    /**
     * Creates a row for the current Row element and computes the width, height and gap that its
     * keys copy as defaults. The width comes from attribute 4, with keyWidth as the fallback. The
     * height depends on orientation, on whether this is a number row and on preferences, and it is
     * then scaled for compact mode.
     */
    public final Row parseRow(final Resources defaultProps, final XmlResourceParser parser) {
        final Row currentRow = new Row();
        currentRow.keys = new ArrayList();

        currentRow.keyboard = this;

        final int[] sKeyboardRow = R.styleable.Keyboard;
        final TypedArray a = defaultProps.obtainAttributes(Xml.asAttributeSet(parser), sKeyboardRow);
        final Resources resourcesDefault = AppContext.getContext().getResources();

        currentRow.rowWidth = AttrUtils.getDimensionOrFraction(a, 4, width, keyWidth);
        boolean keyboardType = AttrUtils.isNumberRow(a);
        float rotio = 1.0f;

        // scalePerWidth is 1.2 with the tablet layout preference and 1 otherwise. It only enlarges
        // portrait rows that are not number rows.
        double scalePerWidth = AppPreferences.getTabletLayout() ? 1.2 * rotio : rotio;
        double rowHeightMultiple = (compact ? 0.9 : 1) * rotio;

        if (resourcesDefault.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 1. Get navigation bar height
            int navigationBarHeightFinal = 0;
            int resourceIdNavigationBar = AppContext.getContext().getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceIdNavigationBar > 0) {
                navigationBarHeightFinal = AppContext.getContext().getResources().getDimensionPixelSize(resourceIdNavigationBar);
            }
            // 2. Header height from res/dimens
            float headerIconHeight = resourcesDefault.getDimension(R.dimen.header_icon_height);
            float headerPaddingHeight = resourcesDefault.getDimension(R.dimen.header_padding);
            // The cast truncates the header sum to whole pixels before it is subtracted from the
            // screen height.
            float totalHeaderHeightLandscape = (int) (headerIconHeight + navigationBarHeightFinal + headerPaddingHeight);

            // 3. Get Screen Height
            DisplayMetrics displayMetrics = resourcesDefault.getDisplayMetrics();
            int totalScreenHeightLandscape = displayMetrics.heightPixels;
            // In landscape, number rows and other rows get the same height. For a 1080-pixel-tall
            // screen and a 100-pixel header, the height is (810 - 100) * 0.18, which truncates to
            // 127.
            currentRow.rowHeight = (int) ((totalScreenHeightLandscape * 3 / 4 - (int) totalHeaderHeightLandscape) * 0.18);
        } else {
            if (!keyboardType) {
                // rowWidth * 50 / 33 uses integer division. With rowWidth 108 it gives 5400 / 33 =
                // 163 before the height ratio and tablet scale are applied. Twice the padding
                // preference, in pixels, is then added.
                currentRow.rowHeight = (int) ((currentRow.rowWidth * 50 / 33) * AppPreferences.getHeightKeyRatio2() * scalePerWidth)
                        + c7.DimensionsKt.dpToPx(AppPreferences.getHeightPaddingKeyboard()) * 2;
            } else {
                // Number rows use 45/33 and no tablet scale. With rowWidth 108, 4860 / 33 gives
                // 147 before the ratio is applied.
                currentRow.rowHeight = (int) ((currentRow.rowWidth * 45 / 33) * AppPreferences.getHeightKeyRatio2())
                        + c7.DimensionsKt.dpToPx(AppPreferences.getHeightPaddingKeyboard()) * 2;
            }
        }
        // Compact scaling comes after the padding is added, so the padding shrinks by 0.9 as well.
        currentRow.rowHeight = (int) (currentRow.rowHeight * rowHeightMultiple);

        // Gap attribute times the width-gap preference, or verticalGap (already scaled) when absent.
        currentRow.rowGap = a.hasValue(0) ? (int) (AppPreferences.getWidthGapKeyboard() * AttrUtils.getDimensionOrFraction(a, 0, width, verticalGap)) : verticalGap;
        a.recycle();

        return currentRow;
    }

    /**
     * Reads the parser events once. It keeps a running x within a row, a running y across rows,
     * and counters for key indexes. A START_TAG for Row, Key or Keyboard does the parsing. An
     * END_TAG closes the innermost open element, moving x past a key or y past a row. Any
     * exception ends the loop, and totalHeight keeps the y reached so far.
     */
    public final void loadKeys(final Context context, final XmlResourceParser parser) {
        boolean inKey = false;
        boolean inRow = false;
        final Resources res = context.getResources();
        Row currentRow = null;
        Key key = null;
        // Starts at -1 so that the first row that is not a number row gets index 0.
        int numberRowIndex = -1;
        int keyOrder = 0;
        int keyIndex = 0;
        int y = 0;
        int x = 0;
        boolean skipRow = false;
        try {
            int event;
            while ((event = parser.next()) != XmlResourceParser.END_DOCUMENT) {
                if (event == XmlResourceParser.START_TAG) {
                    final String tag = parser.getName();
                    if (tag != null) {
                        switch (tag) {
                            case "Row":
                                boolean isShowNumKey = AppPreferences.INSTANCE.isShowNumberRow();
                                if (!isShowNumKey) {
                                    final TypedArray a = res.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.Keyboard);
                                    final boolean numberRow = AttrUtils.isNumberRow(a);
                                    a.recycle();
                                    if (numberRow) {
                                        // Number row is hidden: skip it and its keys
                                        skipRow = true;
                                        // The loop breaks before inRow is set, so neither the
                                        // keys' end tags nor the row's own end tag move x or y,
                                        // and the hidden row takes no space.
                                        break;
                                    }
                                }
                                final TypedArray b = res.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.Keyboard);
                                if (!AttrUtils.isNumberRow(b)) {
                                    // Only rows that are not number rows advance the counter, so a
                                    // visible number row shares the index of the row before it.
                                    numberRowIndex++;
                                }
                                b.recycle();
                                currentRow = parseRow(res, parser);
                                rows.add(currentRow);
                                inRow = true;
                                // x restarts at the left edge for each row, while y keeps growing
                                // across rows.
                                x = 0;
                                skipRow = false;
                                break;
                            case "Key":
                                if (skipRow) break;
                                // If a Key comes before any Row, currentRow is null and the
                                // resulting exception ends loading through the catch below.
                                key = parseKey(res, currentRow, x, y, parser);
                                keys.add(key);
                                // -4 marks the enter key, whose icon depends on layoutType: 2 and
                                // 5 give the right arrow, 3 search, 4 send, and any other value
                                // the enter icon.
                                if (key.code == -4) {
                                    int icon;
                                    if (layoutType == 2) {
                                        icon = R.drawable.ic_keyboard_arrow_right;
                                    } else if (layoutType == 3) {
                                        icon = R.drawable.ic_keyboard_search;
                                    } else if (layoutType == 4) {
                                        icon = R.drawable.ic_keyboard_send;
                                    } else if (layoutType == 5) {
                                        icon = R.drawable.ic_keyboard_arrow_right;
                                    } else {
                                        icon = R.drawable.ic_keyboard_enter;
                                    }
                                    key.icon = context.getResources().getDrawable(icon, context.getTheme());
                                }
                                // For kinds 0, 0, -34, 0 in that order, keyOrder runs 0, 1, 2, 3
                                // and keyIndex runs 0, 1, 2, skipping the -34 key. Keys of other
                                // kinds keep -1 for both.
                                if (key.kind == -34) {
                                    key.keyOrder = keyOrder;
                                    keyOrder++;
                                }
                                if (key.kind == 0) {
                                    // Running index over all rows
                                    key.keyIndex = keyIndex;
                                    keyIndex++;
                                    // Running order over all rows, shared with kind -34
                                    key.keyOrder = keyOrder;
                                    keyOrder++;
                                    // Keys of kind 0 in a number row that comes before any other
                                    // row keep the default rowIndex of 0.
                                    if (numberRowIndex >= 0) {
                                        key.rowIndex = numberRowIndex;
                                    }
                                }
                                currentRow.keys.add(key);
                                inKey = true;
                                break;
                            case "Keyboard":
                                parseKeyboardElement(res, parser);
                                break;
                        }
                    }
                } else if (event == XmlResourceParser.END_TAG) {
                    if (inKey) {
                        // x includes each key's gap and width, so maxWidth is the right edge of
                        // the widest row. Three keys with gap 10 and width 100 give 330.
                        x += key.rowGap + key.width;
                        if (x > maxWidth) {
                            maxWidth = x;
                        }
                        inKey = false;
                    } else if (inRow) {
                        // y moves down by the row's height only after its last key's end tag has
                        // been handled.
                        y += currentRow.rowHeight;
                        inRow = false;
                    }
                }
            }
        } catch (final Exception e) {
            // Keep what was loaded before the error
        }
        // Set after the loop, so it also holds the height of the rows that were completed when
        // parsing stopped early.
        totalHeight = y;
    }

    /**
     * Reads the Keyboard element's defaults. Key width comes from attribute 4, or a tenth of the
     * screen width if absent. Key height always comes from the key_height dimension, whatever the
     * element says. The gap comes from attribute 0, or 0 if absent, scaled by the width-gap
     * preference. It must run before the first Row, because parseRow falls back to keyWidth and
     * verticalGap.
     */
    public final void parseKeyboardElement(final Resources defaultProps, final XmlResourceParser parser) {
        final int[] res = R.styleable.Keyboard;
        final TypedArray sKeyboard = defaultProps.obtainAttributes(Xml.asAttributeSet(parser), res);
        keyWidth = AttrUtils.getDimensionOrFraction(sKeyboard, 4, width, width / 10);
        keyHeight = (int) defaultProps.getDimension(R.dimen.key_height);
        float gap = AttrUtils.getDimensionOrFraction(sKeyboard, 0, width, 0);
        // The result is truncated to whole pixels: a 5-pixel gap with a preference of 1.5 gives 7.
        verticalGap = (int) (AppPreferences.getWidthGapKeyboard() * gap);
        sKeyboard.recycle();
    }
}
