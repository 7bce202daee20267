/*
 * Wraps the item_home_theme_v2 layout, whose root is a SwipeRefreshLayout holding recyclerView.
 * inflate builds the tree and attaches it to a parent only on request, and bind finds the list by
 * id or throws a NullPointerException naming its resource.
 */
package com.norletor.phonekeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class ItemHomeThemeV2Binding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public ItemHomeThemeV2Binding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeThemeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeThemeV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching after inflation keeps the returned view the SwipeRefreshLayout root that bind
    // casts; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_home_theme_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeThemeV2Binding bind(@NonNull View rootView) {
    int id;
    // The single lookup means a break can only name recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a SwipeRefreshLayout; getRoot hands it back with that type.
      return new ItemHomeThemeV2Binding((SwipeRefreshLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
