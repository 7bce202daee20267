/*
 * Wraps the keyboard_giphy layout: a LinearLayout root holding the GIF grid, the top category row
 * and the child category row. inflate builds and optionally attaches the tree, and bind finds the
 * three views by id. The holder's fields are then used directly, as GiphyCategoryHandler does when
 * it sets the grid's content and shows or hides the child row.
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
import com.giphy.sdk.ui.views.GiphyGridView;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class KeyboardGiphyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GiphyGridView giphyGridView;

  @NonNull
  public final RecyclerView rvCategory;

  /**
   * Child categories of the selected top category; GiphyCategoryHandler sets this row to GONE when
   * that category has no children.
   */
  @NonNull
  public final RecyclerView rvCategoryDetail;

  public KeyboardGiphyBinding(@NonNull LinearLayout rootView, @NonNull GiphyGridView giphyGridView,
      @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvCategoryDetail) {
    this.rootView = rootView;
    this.giphyGridView = giphyGridView;
    this.rvCategory = rvCategory;
    this.rvCategoryDetail = rvCategoryDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardGiphyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardGiphyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is deferred so the returned root is the layout's LinearLayout, not the parent; the
    // parent, if given, only shapes its layout params.
    View root = inflater.inflate(R.layout.keyboard_giphy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardGiphyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run grid, category row, child row, and id is set before each, so the first view
    // missing is the one named in the exception message.
    missingId: {
      id = R.id.giphyGridView;
      GiphyGridView giphyGridView = ViewBindings.findChildViewById(rootView, id);
      if (giphyGridView == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvCategoryDetail;
      RecyclerView rvCategoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryDetail == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new KeyboardGiphyBinding((LinearLayout) rootView, giphyGridView, rvCategory, rvCategoryDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
