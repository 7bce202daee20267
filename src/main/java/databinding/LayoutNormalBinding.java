/*
 * Wraps a single-view layout: bind does no id lookup, and the one root LinearLayout stands behind
 * rootView and all three public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class LayoutNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The "Normal" (no special font) button of the font bar is the whole bar; its selected state
   * marks that no special font is in use.
   */
  @NonNull
  public final LinearLayout normalFontButton;

  @NonNull
  public final LinearLayout normalFontIndicator;

  @NonNull
  public final LinearLayout titleText;

  public LayoutNormalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // normalFontIndicator and titleText get the root too, so neither is a child view; titleText,
    // typed LinearLayout, offers no setText.
    this.normalFontButton = rootView;
    this.normalFontIndicator = rootView;
    this.titleText = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNormalBinding bind(@NonNull View rootView) {
    // The only guard here: the cast below lets null through, so without this check a null root
    // would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException when the root is not a LinearLayout.
    return new LayoutNormalBinding((LinearLayout) rootView);
  }
}
