/*
 * Wraps an inflated item layout so callers reach its root and five child views as fields instead
 * of looking them up again. The bind method looks up each child by id in a fixed order with
 * ViewBindings.findChildViewById. The first child that cannot be found breaks out of the labelled
 * block, and the method then throws a NullPointerException that names that view. When every child
 * is found, the root is cast to ConstraintLayout and the binding is built with type 4. getRoot
 * returns the same root that was given at construction.
 */
package layouts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** One binding class for several item layouts; type 4 is sticker_layout. */
public final class StickerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivPagerLeft;

  @NonNull
  public final ImageView ivPagerRight;

  @NonNull
  public final FrameLayout ivStickerThumbnail;

  @NonNull
  public final RecyclerView rvPager;

  @NonNull
  public final TextView tvDownload;

  /**
   * The bind factory always stores 4 here; code that calls the constructor directly supplies its
   * own value.
   */
  public final int type;

  public StickerLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivPagerLeft, @NonNull ImageView ivPagerRight, @NonNull FrameLayout ivStickerThumbnail, @NonNull RecyclerView rvPager, @NonNull TextView tvDownload, int type) {
    this.root = root;
    this.ivPagerLeft = ivPagerLeft;
    this.ivPagerRight = ivPagerRight;
    this.ivStickerThumbnail = ivStickerThumbnail;
    this.rvPager = rvPager;
    this.tvDownload = tvDownload;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StickerLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that, after a break, it still holds the id of the view
    // that was absent.
    int id;
    missingId: {
      id = R.id.iv_pager_left;
      ImageView ivPagerLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPagerLeft == null) {
        break missingId;
      }
      id = R.id.iv_pager_right;
      ImageView ivPagerRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPagerRight == null) {
        break missingId;
      }
      id = R.id.ivStickerThumbnail;
      FrameLayout ivStickerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerThumbnail == null) {
        break missingId;
      }
      id = R.id.rv_pager;
      RecyclerView rvPager = ViewBindings.findChildViewById(rootView, id);
      if (rvPager == null) {
        break missingId;
      }
      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }
      // The root is cast without a check, so a root view that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      return new StickerLayoutBinding((ConstraintLayout) rootView, ivPagerLeft, ivPagerRight,
          ivStickerThumbnail, rvPager, tvDownload, 4);
    }
    // Reached only by a break; getResourceName turns the last id tried into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
