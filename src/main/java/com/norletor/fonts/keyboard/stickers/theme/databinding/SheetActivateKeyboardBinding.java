/*
 * Wraps the sheet_activate_keyboard layout: a LinearLayout root with the tvActivateTitle,
 * btnActivateEnable and btnActivateSelect TextViews and the adContainer FrameLayout. inflate
 * builds the tree and optionally attaches it, then bind finds all four children by id. The holder
 * is returned only when each child was found; the first missing one is named in a
 * NullPointerException.
 */
package com.norletor.fonts.keyboard.stickers.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class SheetActivateKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActivateTitle;

  @NonNull
  public final TextView btnActivateEnable;

  @NonNull
  public final TextView btnActivateSelect;

  /**
   * The view with this id must be a FrameLayout or a subclass, because findChildViewById's result
   * is cast to the variable's type and another class throws ClassCastException.
   */
  @NonNull
  public final FrameLayout adContainer;

  public SheetActivateKeyboardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvActivateTitle, @NonNull TextView btnActivateEnable, @NonNull TextView btnActivateSelect, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.tvActivateTitle = tvActivateTitle;
    this.btnActivateEnable = btnActivateEnable;
    this.btnActivateSelect = btnActivateSelect;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetActivateKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetActivateKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only provides layout params during inflation; attaching happens
    // afterwards so bind receives the LinearLayout root.
    View root = inflater.inflate(R.layout.sheet_activate_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetActivateKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the message: with every view missing, the title's id is reported,
    // since id is set before each lookup.
    missingId: {
      id = R.id.tvActivateTitle;
      TextView tvActivateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateTitle == null) {
        break missingId;
      }

      id = R.id.btnActivateEnable;
      TextView btnActivateEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateEnable == null) {
        break missingId;
      }

      id = R.id.btnActivateSelect;
      TextView btnActivateSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateSelect == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      return new SheetActivateKeyboardBinding((LinearLayout) rootView, tvActivateTitle, btnActivateEnable, btnActivateSelect, adContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
