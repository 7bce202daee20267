package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a clipboard row (item_clipboard): the row, its copy and delete buttons and the
 * clip's text. kind is the binding's number in the merged binding class the code was decompiled
 * from (3: this row).
 */
public final class PanelViews implements ViewBinding {
    @NonNull
    public final ViewGroup root;
    @NonNull
    public final Object copyView;
    @NonNull
    public final Object deleteView;
    @NonNull
    public final View textView;
    public final int kind;

    public PanelViews(@NonNull ViewGroup root, @NonNull Object copyView, @NonNull Object deleteView,
            @NonNull View textView, int kind) {
        this.root = root;
        this.copyView = copyView;
        this.deleteView = deleteView;
        this.textView = textView;
        this.kind = kind;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
