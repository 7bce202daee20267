/*
 * Binds the theme detail layout and exposes its back button, background, preview, thumbnail and
 * blank keyboard images, name and credit texts, theme list, preview and apply controls, and apply
 * label as typed fields. bind requires eleven views in a fixed order and throws a
 * NullPointerException naming the first one absent. The constructor also looks up an optional edit
 * button itself, so it is filled in on every construction path and may be null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class FragmentThemeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView ivThemePreview;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivBlankKeyboard;

  @NonNull
  public final TextView tvThemeName;

  @NonNull
  public final TextView tvPoweredByPexels;

  @NonNull
  public final RecyclerView rvThemes;

  /**
   * Though named as a button, it is bound as a TextView.
   */
  @NonNull
  public final TextView btnPreview;

  /**
   * The apply control is a LinearLayout; its label is the separate tvApply field.
   */
  @NonNull
  public final LinearLayout btnApply;

  @NonNull
  public final TextView tvApply;

  /** The photo/GIF theme screen's edit button: the theme made ready, then customized. */
  @Nullable
  public final TextView btnEdit;

  /**
   * Five ImageView parameters come in a row, so swapping any two compiles but shows images in the
   * wrong views; bind passes them in field order.
   */
  public FragmentThemeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView imgBackground, @NonNull ImageView ivThemePreview, @NonNull ImageView ivThumbnail, @NonNull ImageView ivBlankKeyboard, @NonNull TextView tvThemeName, @NonNull TextView tvPoweredByPexels, @NonNull RecyclerView rvThemes, @NonNull TextView btnPreview, @NonNull LinearLayout btnApply, @NonNull TextView tvApply) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgBackground = imgBackground;
    this.ivThemePreview = ivThemePreview;
    this.ivThumbnail = ivThumbnail;
    this.ivBlankKeyboard = ivBlankKeyboard;
    this.tvThemeName = tvThemeName;
    this.tvPoweredByPexels = tvPoweredByPexels;
    this.rvThemes = rvThemes;
    this.btnPreview = btnPreview;
    this.btnApply = btnApply;
    this.tvApply = tvApply;
    // Unlike bind's lookups, a layout without this view yields null rather than an exception, so
    // users of btnEdit must check for null; View.findViewById also checks the root itself.
    this.btnEdit = rootView.findViewById(R.id.btnEdit);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; a null parent with attachToParent true throws in
    // addView.
    View root = inflater.inflate(R.layout.fragment_theme_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeDetailBinding bind(@NonNull View rootView) {
    int id;
    // btnEdit is not among these required lookups, so its absence never stops binding.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.ivThemePreview;
      ImageView ivThemePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivThemePreview == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ivBlankKeyboard;
      ImageView ivBlankKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivBlankKeyboard == null) {
        break missingId;
      }

      id = R.id.tvThemeName;
      TextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      id = R.id.tvPoweredByPexels;
      TextView tvPoweredByPexels = ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredByPexels == null) {
        break missingId;
      }

      id = R.id.rvThemes;
      RecyclerView rvThemes = ViewBindings.findChildViewById(rootView, id);
      if (rvThemes == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      TextView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btnApply;
      LinearLayout btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentThemeDetailBinding((ConstraintLayout) rootView, btnBack, imgBackground, ivThemePreview, ivThumbnail, ivBlankKeyboard, tvThemeName, tvPoweredByPexels, rvThemes, btnPreview, btnApply, tvApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
