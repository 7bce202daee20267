/*
 * Binds fragment_talle_tor_detail, a LinearLayout root, to eight children: two ImageViews, three
 * TextViews, two RecyclerViews and a FrameLayout ad container. The three-argument inflate inflates
 * detached, attaches the root on request, and passes it to bind. bind checks the ids in the order
 * the fields are declared. It either returns a binding holding all eight views or throws a
 * NullPointerException carrying the resource name of the first one not found, so no binding with
 * missing views is built.
 */
package com.norletor.fonts.keyboard.stickers.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class FragmentTalleTorDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvTexts;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final RecyclerView rvMore;

  @NonNull
  public final TextView tryItNow;

  public FragmentTalleTorDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView btnHome, @NonNull TextView tvTitle, @NonNull RecyclerView rvTexts, @NonNull FrameLayout adContainer, @NonNull TextView tvMore, @NonNull RecyclerView rvMore, @NonNull TextView tryItNow) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.tvTitle = tvTitle;
    this.rvTexts = rvTexts;
    this.adContainer = adContainer;
    this.tvMore = tvMore;
    this.rvMore = rvMore;
    this.tryItNow = tryItNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalleTorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalleTorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root; attaching is done below, and
    // only when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_talle_tor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalleTorDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching. For example, if only rvMore is missing, the six
    // earlier lookups succeed, rvMore's breaks out, tryItNow is skipped, and the message names
    // rvMore.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHome;
      ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rvTexts;
      RecyclerView rvTexts = ViewBindings.findChildViewById(rootView, id);
      if (rvTexts == null) {
        break missingId;
      }

      id = R.id.adContainer;
      // The generic lookup result is cast to FrameLayout on assignment, so a view of another class
      // under this id fails with a ClassCastException rather than returning null.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.rvMore;
      RecyclerView rvMore = ViewBindings.findChildViewById(rootView, id);
      if (rvMore == null) {
        break missingId;
      }

      id = R.id.tryItNow;
      TextView tryItNow = ViewBindings.findChildViewById(rootView, id);
      if (tryItNow == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast.
      return new FragmentTalleTorDetailBinding((LinearLayout) rootView, btnBack, btnHome, tvTitle, rvTexts, adContainer, tvMore, rvMore, tryItNow);
    }
    // id still holds the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
