/*
 * Holds a row's root and its two image views, plus the type that says which item layout they came
 * from.
 */
package bindings;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** One binding class for several item layouts; type 0 is item_color_draw_text. */
public final class ColorItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivSelected;

  /**
   * The views come in through the constructor, so nothing here checks that they belong to the
   * layout this type names.
   */
  public final int type;

  public ColorItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivCheck, @NonNull ImageView ivSelected, int type) {
    this.root = root;
    this.ivCheck = ivCheck;
    this.ivSelected = ivSelected;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
