/*
 * Binds the activity_app_update layout, a LinearLayout root, to three nested LinearLayouts, a
 * ProgressBar and two Buttons. The root is kept private and is reached through getRoot. There is
 * no two-argument inflate: callers either pass no parent or give both a parent and the attach
 * flag. The full inflate inflates detached, optionally adds the root to the parent and calls bind.
 * bind looks up the six ids in order and throws a NullPointerException naming the first absent one
 * instead of returning a partial binding.
 */
package com.norletor.fonts.keyboard.stickers.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class ActivityAppUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout updateLayout;

  @NonNull
  public final LinearLayout layoutUpdate;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final Button btnClose;

  public ActivityAppUpdateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout updateLayout, @NonNull LinearLayout layoutUpdate, @NonNull LinearLayout layoutProgress, @NonNull ProgressBar progressBar, @NonNull Button btnUpdate, @NonNull Button btnClose) {
    this.rootView = rootView;
    this.updateLayout = updateLayout;
    this.layoutUpdate = layoutUpdate;
    this.layoutProgress = layoutProgress;
    this.progressBar = progressBar;
    this.btnUpdate = btnUpdate;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height are not applied as layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the inflated root rather than the parent. When
    // attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The search order follows the field order. If both updateLayout and btnClose are missing, the
    // block breaks at updateLayout and only that id is reported.
    missingId: {
      id = R.id.updateLayout;
      LinearLayout updateLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateLayout == null) {
        break missingId;
      }

      id = R.id.layoutUpdate;
      LinearLayout layoutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdate == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast.
      return new ActivityAppUpdateBinding((LinearLayout) rootView, updateLayout, layoutUpdate, layoutProgress, progressBar, btnUpdate, btnClose);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
