/*
 * Binds an item layout made of a single TextView, so the root and tvAlbum are the same view. bind
 * does no child lookup; it only checks for null and casts the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class ItemPickAlbumBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvAlbum;

  public ItemPickAlbumBinding(@NonNull TextView rootView, @NonNull TextView tvAlbum) {
    this.rootView = rootView;
    this.tvAlbum = tvAlbum;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pick_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickAlbumBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, since casting null
    // succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is not a TextView.
    TextView tvAlbum = (TextView) rootView;
    // Both fields get the same object, so changes through getRoot() and through tvAlbum affect one
    // view.
    return new ItemPickAlbumBinding(tvAlbum, tvAlbum);
  }
}
