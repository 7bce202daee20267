/*
 * Binds keyboard_choose_theme, a LinearLayout root holding one RecyclerView, rvChooseTheme. The
 * inflate overloads reach the three-argument form, which inflates detached, adds the root to the
 * parent on request and calls bind.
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

public final class KeyboardChooseThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChooseTheme;

  public KeyboardChooseThemeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvChooseTheme) {
    this.rootView = rootView;
    this.rvChooseTheme = rvChooseTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardChooseThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardChooseThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the layout's root itself; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.keyboard_choose_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardChooseThemeBinding bind(@NonNull View rootView) {
    // With only one required view, the check is done inline rather than through a labelled block.
    // A null lookup throws a NullPointerException with the id's resource name; otherwise the root
    // is cast to LinearLayout and wrapped.
    int id = R.id.rvChooseTheme;
    RecyclerView rvChooseTheme = ViewBindings.findChildViewById(rootView, id);
    if (rvChooseTheme == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new KeyboardChooseThemeBinding((LinearLayout) rootView, rvChooseTheme);
  }
}
