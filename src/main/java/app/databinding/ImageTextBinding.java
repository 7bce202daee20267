package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a row with an image and a label (kind 2: item_survey_one, ivSurvey and tvSurvey).
 */
public final class ImageTextBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  public final int kind;

  public ImageTextBinding(@NonNull View root, @NonNull ImageView image, @NonNull TextView text, int kind) {
    this.root = root;
    this.image = image;
    this.text = text;
    this.kind = kind;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
