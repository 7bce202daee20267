package keyboard.layout;

import android.graphics.drawable.Drawable;

/** A single key of a {@link Keyboard}. Its size defaults come from the {@link Row} it belongs to and may be overridden by the layout. */
public final class Key {
    /** Left edge of the key, after the gap before it */
    public int x;

    /** Top edge of the key */
    public int y;

    /** Main keycode associated with this key */
    public int code;

    /** Label of the key, empty if none */
    public CharSequence label = "";

    /** Running index over all keys of kind 0, or -1 */
    public int keyIndex;

    /** Running order over all keys of kind 0 and -34, or -1 */
    public int keyOrder;

    /** Index of the key's row, counting only rows that are not number rows */
    public int rowIndex;

    /** Icon of the key, if any */
    public Drawable icon;

    /** Output text of the key, empty if none */
    public String outputText = "";

    public boolean pressed = false;

    /** Highlighted in a popup keyboard (the key the finger is over). */
    public boolean focused = false;

    /** 1: the key also takes touches left of it, 2: right of it. */
    public int edgeFlags;

    /**
     * Taken from the parent row, so all keys of one row share one keyboard.
     */
    public final Keyboard keyboard;

    /** Width of the key, not including the gap */
    public int width;

    /** Height of the key */
    public int rowHeight;

    /** The horizontal gap before this key */
    public int rowGap;

    public boolean sticky;

    public CharSequence hint;

    public int popupResId;

    public int popupLayout;

    public boolean repeatable;

    /** Key kind as read from the layout; unlike {@link #code} it is never replaced by the label */
    public int kind;

    /**
     * Copies height, width and gap from the parent row as defaults; parseKey replaces width and
     * gap. keyIndex and keyOrder stay -1 unless the loader assigns them.
     */
    public Key(final Row parent) {
        keyboard = parent.keyboard;
        keyIndex = -1;
        keyOrder = -1;
        rowHeight = parent.rowHeight;
        width = parent.rowWidth;
        rowGap = parent.rowGap;
    }
}
