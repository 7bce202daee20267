/*
 * Binds activity_success_update, a LinearLayout root with one required child, the TextView
 * tvCountdown. inflate inflates detached and attaches the root to the parent on request. bind then
 * finds tvCountdown by id and wraps both views, or throws a NullPointerException naming the id
 * when it is absent.
 */
package com.norletor.fonts.keyboard.stickers.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class ActivitySuccessUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCountdown;

  public ActivitySuccessUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the layout's root rather than the parent; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_success_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessUpdateBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labelled block only routes a null result to the shared message
    // below.
    missingId: {
      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast.
      return new ActivitySuccessUpdateBinding((LinearLayout) rootView, tvCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
