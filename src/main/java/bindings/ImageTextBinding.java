/*
 * Holds the views of an item layout that the caller has already built; there are no inflate or
 * bind helpers. The single TextView passed in is stored as both text and title, and type records
 * which layout it came from.
 */
package bindings;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** One binding class for several item layouts; type 1 is item_pager_onboarding (title), type 2 item_survey_one (text). */
public final class ImageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  public final int type;

  public ImageTextBinding(@NonNull ConstraintLayout root, @NonNull ImageView image, @NonNull TextView text, int type) {
    this.root = root;
    this.image = image;
    this.text = text;
    this.title = text;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
