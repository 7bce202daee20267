/*
 * Binds a list item layout whose LinearLayout root holds a favorite image and a font name text,
 * exposing both as typed fields. Both inflate overloads end in bind, which requires the image and
 * then the text and throws a NullPointerException naming the first one absent. Since the layout is
 * an item, callers commonly inflate with attachToParent false so the parent only supplies layout
 * params.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class ItemDrariTorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final TextView tvFontName;

  public ItemDrariTorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFavorite,
      @NonNull TextView tvFontName) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.tvFontName = tvFontName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrariTorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrariTorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params; attachment happens below, and a null parent with
    // attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.item_drari_tor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrariTorBinding bind(@NonNull View rootView) {
    int id;
    // ivFavorite is looked up before tvFontName, so if both are absent the message names
    // ivFavorite.
    missingId: {
      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.tvFontName;
      TextView tvFontName = ViewBindings.findChildViewById(rootView, id);
      if (tvFontName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemDrariTorBinding((LinearLayout) rootView, ivFavorite, tvFontName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
