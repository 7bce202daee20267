/*
 * Holds one row's size defaults and its keys, filled by Keyboard.parseRow.
 */
package keyboard.layout;

import java.util.ArrayList;

public final class Row {
    public Keyboard keyboard;
    public int rowHeight;
    public int rowWidth;
    public int rowGap;
    public ArrayList<Key> keys;
}
