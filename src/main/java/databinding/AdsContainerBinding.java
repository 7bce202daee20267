/*
 * Binds the ads container layout: a FrameLayout root holding one required FrameLayout child,
 * adsContainer. bind throws a NullPointerException naming the id when that child is absent. The
 * one-argument inflate returns a binding with no parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class AdsContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adsContainer;

  public AdsContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adsContainer) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed as false here and applied afterwards, so bind always receives the
    // inflated layout's own root.
    View root = inflater.inflate(R.layout.ads_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adsContainer;
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout. findChildViewById searches only below the root, so
      // an id set on the root is not found.
      return new AdsContainerBinding((FrameLayout) rootView, adsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
