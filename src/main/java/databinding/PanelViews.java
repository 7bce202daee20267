package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the special-font header bar inside keyboard_ime (llDrariTorHeader): the collapse
 * icon that opens the font panel, the "Normal" button and the horizontal list of fonts. kind is
 * the binding's number in the merged binding class the code was decompiled from (9: this bar).
 */
public final class PanelViews implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView fontBarIcon;
    /** The "Normal" (no special font) button; header and normalFontHeader are the same. */
    @NonNull
    public final LayoutNormalBinding normalFontHeader;
    @NonNull
    public final LayoutNormalBinding header;
    /** The font list; listView is the same list. */
    @NonNull
    public final RecyclerView fontList;
    @NonNull
    public final RecyclerView listView;
    public final int kind;

    public PanelViews(@NonNull LinearLayout root, @NonNull ImageView fontBarIcon,
            @NonNull LayoutNormalBinding normalFontHeader, @NonNull RecyclerView fontList, int kind) {
        this.root = root;
        this.fontBarIcon = fontBarIcon;
        this.normalFontHeader = normalFontHeader;
        this.header = normalFontHeader;
        this.fontList = fontList;
        this.listView = fontList;
        this.kind = kind;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
