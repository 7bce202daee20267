/*
 * Wraps the keyboard_clipboard layout in a holder for its ConstraintLayout root, the emptyView
 * panel and the rvClipboard list. inflate builds the tree and hands its root to bind, which looks
 * each child up by id. A holder exists only when both children were found; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.norletor.fonts.keyboard.stickers.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class KeyboardClipboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView rvClipboard;

  public KeyboardClipboardBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout emptyView, @NonNull RecyclerView rvClipboard) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvClipboard = rvClipboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardClipboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardClipboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false lets it size the root's layout params while the
    // returned view stays the layout's own root, which bind needs. addView then attaches it, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.keyboard_clipboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardClipboardBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was missing: with
    // emptyView found and rvClipboard absent, the message names rvClipboard.
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rvClipboard;
      RecyclerView rvClipboard = ViewBindings.findChildViewById(rootView, id);
      if (rvClipboard == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new KeyboardClipboardBinding((ConstraintLayout) rootView, emptyView, rvClipboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
