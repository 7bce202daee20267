/*
 * Binds the colour search layout: a LinearLayout root with a search ImageView and a RecyclerView
 * for colour results. bind looks up searchButton before rvColorSearch, so when both are absent the
 * exception names searchButton. Both inflate overloads finish in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class ColorSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final RecyclerView rvColorSearch;

  public ColorSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView searchButton, @NonNull RecyclerView rvColorSearch) {
    this.rootView = rootView;
    this.searchButton = searchButton;
    this.rvColorSearch = rvColorSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent lets the inflater apply the root's layout params for that parent even
    // though the root is not attached here.
    View root = inflater.inflate(R.layout.color_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorSearchBinding bind(@NonNull View rootView) {
    // Stays set after a failed lookup, so the message after the block reports which id was
    // missing.
    int id;
    missingId: {
      id = R.id.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.rvColorSearch;
      RecyclerView rvColorSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvColorSearch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ColorSearchBinding((LinearLayout) rootView, searchButton, rvColorSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
