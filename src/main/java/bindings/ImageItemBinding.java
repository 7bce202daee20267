/*
 * Wraps an inflated image_item layout, whose root is a CardView, and keeps direct references to
 * its three image views so callers don't look them up again. Every inflate overload ends in the
 * three-argument form. That form inflates without attaching, adds the root to the parent when
 * asked, then passes the root to bind. bind looks up each child by id in a fixed order and builds
 * the binding only when all three are found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final AppCompatImageView ivBlankKeyboard;

  @NonNull
  public final ImageView ivRewarded;

  public ImageItemBinding(@NonNull CardView rootView, @NonNull ImageView ivPreview, @NonNull AppCompatImageView ivBlankKeyboard, @NonNull ImageView ivRewarded) {
    this.root = rootView;
    this.ivPreview = ivPreview;
    this.ivBlankKeyboard = ivBlankKeyboard;
    this.ivRewarded = ivRewarded;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes are not turned into layout params until
    // the view is later added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the image_item root itself rather
    // than the parent. Attaching is done separately below, so bind always receives that root.
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id being
    // searched, so one shared throw names the first missing view. For example, if ivBlankKeyboard
    // is absent, id is R.id.ivBlankKeyboard and ivRewarded is never searched.
    missingId: {
      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivBlankKeyboard;
      AppCompatImageView ivBlankKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivBlankKeyboard == null) {
        break missingId;
      }

      id = R.id.ivRewarded;
      ImageView ivRewarded = ViewBindings.findChildViewById(rootView, id);
      if (ivRewarded == null) {
        break missingId;
      }

      // The layout's root must be a CardView for this cast to succeed.
      return new ImageItemBinding((CardView) rootView, ivPreview, ivBlankKeyboard, ivRewarded);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
