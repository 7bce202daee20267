/*
 * Holds the views of an inflated row, a LinearLayout root with an icon and a label, so code that
 * fills language items reaches them directly; getRoot returns that same root.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** One binding class for several item layouts; type 3 is item_keyboard_language. */
public final class LanguageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Records which layout the views came from; the constructor only stores it.
   */
  public final int type;

  public LanguageItemBinding(@NonNull LinearLayout root, @NonNull ImageView icon, @NonNull TextView label, int type) {
    this.root = root;
    this.icon = icon;
    this.label = label;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
