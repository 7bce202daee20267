package app.clipboard;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.norletor.phonekeyboard.keyboard.clipboard.ClipboardModel;

/**
 * Click handler for one clipboard row. Mode 0 passes the model to the adapter's copy callback, 2 (a
 * tap on the row) to its paste callback, and any other mode passes it to the delete callback.
 */
public final class ClipboardClickListener implements View.OnClickListener {
    public final int mode;
    public final ClipboardModel model;
    public final ClipboardAdapter adapter;

    public ClipboardClickListener(ClipboardAdapter clipboardAdapter, ClipboardModel clipboardModel, int i) {
        mode = i;
        adapter = clipboardAdapter;
        model = clipboardModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = mode;
        ClipboardModel clipboardModel = model;
        ClipboardAdapter clipboardAdapter = adapter;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(clipboardAdapter, "this$0");
                // The model is checked non-null before it reaches either callback.
                Intrinsics.checkNotNull(clipboardModel);
                clipboardAdapter.onCopy.invoke(clipboardModel);
                return;
            case 2:
                if (clipboardAdapter.onPaste != null) clipboardAdapter.onPaste.invoke(clipboardModel);
                return;
            default:
                Intrinsics.checkNotNullParameter(clipboardAdapter, "this$0");
                Intrinsics.checkNotNull(clipboardModel);
                clipboardAdapter.onDelete.invoke(clipboardModel);
                return;
        }
    }
}
