/*
 * Wraps the fragment_customization_fonts layout: a NestedScrollView root with the rvFonts and
 * rvTextColor lists. inflate builds and optionally attaches the tree, and bind checks four ids in
 * turn, stopping with a NullPointerException that names the first one not found.
 */
package com.norletor.phonekeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class FragmentCustomizationFontsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvFonts;

  @NonNull
  public final RecyclerView rvTextColor;

  public FragmentCustomizationFontsBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView rvFonts, @NonNull RecyclerView rvTextColor) {
    this.rootView = rootView;
    this.rvFonts = rvFonts;
    this.rvTextColor = rvTextColor;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizationFontsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizationFontsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params; the root is attached afterwards
    // so bind casts the NestedScrollView itself.
    View root = inflater.inflate(R.layout.fragment_customization_fonts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizationFontsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view, e.g.
    // tv_font_options when the other three are found.
    missingId: {
      id = R.id.rvFonts;
      RecyclerView rvFonts = ViewBindings.findChildViewById(rootView, id);
      if (rvFonts == null) {
        break missingId;
      }

      id = R.id.rvTextColor;
      RecyclerView rvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (rvTextColor == null) {
        break missingId;
      }

      // bind also requires tv_color and tv_font_options to be present, though the holder keeps
      // neither: a layout lacking either text view fails here even when both lists exist.
      id = R.id.tv_color;
      TextView tv_color = ViewBindings.findChildViewById(rootView, id);
      if (tv_color == null) {
        break missingId;
      }

      id = R.id.tv_font_options;
      TextView tv_font_options = ViewBindings.findChildViewById(rootView, id);
      if (tv_font_options == null) {
        break missingId;
      }

      // Only the two lists are passed on, and rootView must be a NestedScrollView or this cast
      // throws.
      return new FragmentCustomizationFontsBinding((NestedScrollView) rootView, rvFonts, rvTextColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
