/*
 * Feeds a RecyclerView of clipboard entries. The rows live in an AsyncListDiffer that compares
 * entries with ClipboardDiffCallback, and both the item count and binding read its current list,
 * so new data has to arrive through submitList. Each row is built from the item_clipboard layout.
 * Binding attaches three ClipboardClickListener instances that route the row's model to the copy,
 * delete or paste callback.
 */
package app.clipboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import com.norletor.fonts.keyboard.stickers.theme.R;
import com.norletor.phonekeyboard.keyboard.clipboard.ClipboardModel;

import app.binding.PanelViews;

import kotlin.jvm.functions.Function1;

public final class ClipboardAdapter extends RecyclerView.Adapter<ClipboardViewHolder> {
    /**
     * This is the only source of rows: getItemCount and onBindViewHolder both read getCurrentList,
     * which stays empty until the first submitList.
     */
    public final AsyncListDiffer<ClipboardModel> differ;
    public final Function1 onCopy;
    public final Function1 onDelete;
    /** A tap on a row (ClipboardKeyboard sets it: the row's text goes to the editor). */
    public Function1 onPaste;

    public ClipboardAdapter(ClipboardCallback clipboardAction, ClipboardCallback clipboardAction2) {
        this.onCopy = clipboardAction;
        this.onDelete = clipboardAction2;
        // The differ is given this adapter so it can post the insert, remove and change
        // notifications it computes.
        AsyncListDiffer<ClipboardModel> asyncListDiffer = new AsyncListDiffer<>(this, new ClipboardDiffCallback());
        this.differ = asyncListDiffer;
    }

    @Override
    public final int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(ClipboardViewHolder clipboardViewHolder, int i) {
        ClipboardViewHolder clipboardViewHolder2 = clipboardViewHolder;
        Intrinsics.checkNotNullParameter(clipboardViewHolder2, "holder");
        ClipboardModel clipboardModel = differ.getCurrentList().get(i);
        PanelViews panelViews = clipboardViewHolder2.binding;
        ((AppCompatTextView) panelViews.textView).setText(clipboardModel.getText());
        ((ImageView) panelViews.copyView).setOnClickListener(new ClipboardClickListener(this, clipboardModel, 0));
        ((ImageView) panelViews.deleteView).setOnClickListener(new ClipboardClickListener(this, clipboardModel, 1));
        panelViews.root.setOnClickListener(new ClipboardClickListener(this, clipboardModel, 2));
    }

    @Override
    public final ClipboardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The inflated root must be a LinearLayout, because it is cast to one below.
        View inflate = com.applovin.impl.mediation.c.i.e(viewGroup, R.layout.item_clipboard, viewGroup, false);
        // i2 always holds the id being looked up, so when a lookup fails it identifies the missing
        // child.
        int i2 = R.id.ivCopy;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i2);
        if (imageView != null) {
            i2 = R.id.ivDelete;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i2);
            if (imageView2 != null) {
                i2 = R.id.tvClipboard;
                AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i2);
                if (textView != null) {
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    return new ClipboardViewHolder(new PanelViews((ViewGroup) linearLayout, imageView, (Object) imageView2, (View) textView, 3));
                }
            }
        }
        // For example, if ivCopy is found but ivDelete is not, i2 is R.id.ivDelete and the message
        // carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
