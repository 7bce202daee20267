package com.giphy.sdk.ui.views;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Giphy SDK's grid view (com.giphy.sdk:ui is not served here): a plain frame
 * holding the grid callback that the app reads.
 */
public class GiphyGridView extends FrameLayout {
    private Object callback;

    public GiphyGridView(Context context) {
        super(context);
    }

    public Object getCallback() {
        return callback;
    }

    public void setCallback(Object callback) {
        this.callback = callback;
    }
}
