package com.applovin.impl.mediation.c;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Small steps R8 outlined from the app's adapters and coroutine starts. */
public final class i {
    private i() {
    }

    /** Inflates an item layout for a RecyclerView parent. */
    public static View e(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /** Null check of an unboxed enum parameter (0 stands for null). */
    public static void j(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
