/*
 * Holds one clipboard row's views; the row's root, which must be a LinearLayout, becomes the
 * recycled item view.
 */
package app.clipboard;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PanelViews;

public final class ClipboardViewHolder extends RecyclerView.ViewHolder {
    public final PanelViews binding;

    public ClipboardViewHolder(PanelViews panelViews) {
        super((LinearLayout) panelViews.root);
        this.binding = panelViews;
    }
}
