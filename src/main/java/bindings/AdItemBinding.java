/*
 * View binding for the ad_item layout, whose root is a FrameLayout. Every inflate overload ends in
 * the three-argument one, which inflates the layout and passes the root to bind.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class AdItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public AdItemBinding(@NonNull FrameLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static AdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attach false so that the root view, not the parent, is returned;
    // it is added only when asked. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the view is not a FrameLayout.
    return new AdItemBinding((FrameLayout) rootView);
  }
}
