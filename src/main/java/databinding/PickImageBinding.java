/*
 * Wraps the image-picker layout and exposes its album panel, back icon, album row, album and image
 * lists, and album-name text as typed fields. inflate creates R.layout.pick_image and hands its
 * root to bind, and bind can also be called on a view inflated elsewhere. A binding instance is
 * only returned after one bind pass has found all six views.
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

public final class PickImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout albumPanel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final RecyclerView rvAlbums;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvAlbumName;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each one is
   * present.
   */
  public PickImageBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout albumPanel,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAlbum, @NonNull RecyclerView rvAlbums,
      @NonNull RecyclerView rvImages, @NonNull TextView tvAlbumName) {
    this.rootView = rootView;
    this.albumPanel = albumPanel;
    this.ivBack = ivBack;
    this.llAlbum = llAlbum;
    this.rvAlbums = rvAlbums;
    this.rvImages = rvImages;
    this.tvAlbumName = tvAlbumName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; any attaching
    // happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pick_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout with all six IDs somewhere below it. A missing ID
   * throws NullPointerException, and a different root type fails the cast in the return.
   */
  @NonNull
  public static PickImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first gap. If albumPanel through rvAlbums are
    // found but rvImages is not, id ends as R.id.rvImages and the message carries that resource's
    // name.
    missingId: {
      id = R.id.albumPanel;
      LinearLayout albumPanel = ViewBindings.findChildViewById(rootView, id);
      if (albumPanel == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llAlbum;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.rvAlbums;
      RecyclerView rvAlbums = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbums == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvAlbumName;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      return new PickImageBinding((ConstraintLayout) rootView, albumPanel, ivBack, llAlbum, rvAlbums,
          rvImages, tvAlbumName);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
