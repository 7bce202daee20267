/*
 * Wraps the keyboard_image_text layout in a holder for its LinearLayout root and the rvImageText
 * list. inflate builds the tree and bind looks the list up by id, so every holder it returns
 * carries a non-null list.
 */
package com.norletor.fonts.keyboard.stickers.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class KeyboardImageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvImageText;

  public KeyboardImageTextBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvImageText) {
    this.rootView = rootView;
    this.rvImageText = rvImageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, sets the root's layout params; the root is attached only afterwards,
    // and only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.keyboard_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardImageTextBinding bind(@NonNull View rootView) {
    int id = R.id.rvImageText;
    RecyclerView rvImageText = ViewBindings.findChildViewById(rootView, id);
    if (rvImageText == null) {
      // The id is turned back into its resource name so the exception says which view the layout
      // lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView must be a LinearLayout or this cast throws ClassCastException.
    return new KeyboardImageTextBinding((LinearLayout) rootView, rvImageText);
  }
}
