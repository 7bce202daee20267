/*
 * Wraps the theme_preview layout: a ConstraintLayout root holding the previewContainer and
 * loadingView FrameLayouts and the applyButton TextView. bind resolves the three views in that
 * order. The theme preview's setup callback later passes applyButton to the preview's click
 * handler as the view clicked to apply the theme.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class ThemePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TextView applyButton;

  public ThemePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout previewContainer, @NonNull FrameLayout loadingView, @NonNull TextView applyButton) {
    this.rootView = rootView;
    this.previewContainer = previewContainer;
    this.loadingView = loadingView;
    this.applyButton = applyButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view itself; addView does so only when attachToParent is
    // true. As a result, bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.theme_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemePreviewBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found ends the block with id naming it. For example, with loadingView
    // missing, previewContainer is found, the applyButton lookup never runs, and the message names
    // loadingView.
    missingId: {
      id = R.id.previewContainer;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.applyButton;
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // This line is reached only when all three views exist. The root must be a ConstraintLayout,
      // or this cast throws.
      return new ThemePreviewBinding((ConstraintLayout) rootView, previewContainer, loadingView, applyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
