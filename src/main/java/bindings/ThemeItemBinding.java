/*
 * Binds the theme_item layout, a ConstraintLayout root, to its six child views: three ImageViews,
 * one LinearLayout and two TextViews. The inflate overloads reduce to the three-argument form,
 * which inflates detached, adds the root to the parent on request, and passes the root to bind.
 * bind searches the ids one by one in declaration order. It returns a binding only when every view
 * is found; otherwise it throws a NullPointerException naming the first missing id.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class ThemeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivRewarded;

  @NonNull
  public final LinearLayout llTitl;

  @NonNull
  public final TextView tvTitle;

  /**
   * Though it is named like the image fields, ivDownload is a TextView, matching its lookup in
   * bind.
   */
  @NonNull
  public final TextView ivDownload;

  public ThemeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPreview, @NonNull ImageView ivSelected, @NonNull ImageView ivRewarded, @NonNull LinearLayout llTitl, @NonNull TextView tvTitle, @NonNull TextView ivDownload) {
    this.root = rootView;
    this.ivPreview = ivPreview;
    this.ivSelected = ivSelected;
    this.ivRewarded = ivRewarded;
    this.llTitl = llTitl;
    this.tvTitle = tvTitle;
    this.ivDownload = ivDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false uses the parent only for layout params, so the returned view is the theme_item
    // root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.theme_item, parent, false);
    if (attachToParent) {
      // This branch runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out leaves id on the view that was not
    // found. For example, a missing llTitl stops the search before tvTitle and ivDownload, and the
    // message names llTitl.
    missingId: {
      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ivRewarded;
      ImageView ivRewarded = ViewBindings.findChildViewById(rootView, id);
      if (ivRewarded == null) {
        break missingId;
      }

      id = R.id.llTitl;
      LinearLayout llTitl = ViewBindings.findChildViewById(rootView, id);
      if (llTitl == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      TextView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ThemeItemBinding((ConstraintLayout) rootView, ivPreview, ivSelected, ivRewarded, llTitl, tvTitle, ivDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
