/*
 * Tells the clipboard list's differ how to match entries: identity is the timestamp, and content
 * is full equality of the model.
 */
package app.clipboard;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import com.norletor.phonekeyboard.keyboard.clipboard.ClipboardModel;

public final class ClipboardDiffCallback extends DiffUtil.ItemCallback<ClipboardModel> {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areItemsTheSame(ClipboardModel clipboardModel, ClipboardModel clipboardModel2) {
        ClipboardModel oldItem = clipboardModel;
        ClipboardModel newItem = clipboardModel2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Two entries with the same time count as one item; if their text differs,
        // areContentsTheSame then reports a change rather than a remove plus an insert.
        return oldItem.getTime() == newItem.getTime();
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areContentsTheSame(ClipboardModel clipboardModel, ClipboardModel clipboardModel2) {
        ClipboardModel oldItem = clipboardModel;
        ClipboardModel newItem = clipboardModel2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
