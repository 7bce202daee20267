/*
 * Holds the views of an inflated language row (flag, radio button and name) so callers reach them
 * without lookups; getRoot hands back the row, as ViewBinding requires.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of item_language; the row itself is also its background. */
public final class LanguageRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView flagImage;

  /**
   * Callers that style background change the same view as root whenever both are given the one
   * layout.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView nameText;

  public LanguageRowBinding(@NonNull LinearLayout root, @NonNull ImageView flagImage,
      @NonNull LinearLayout background, @NonNull RadioButton radioButton, @NonNull TextView nameText) {
    this.root = root;
    this.flagImage = flagImage;
    this.background = background;
    this.radioButton = radioButton;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
