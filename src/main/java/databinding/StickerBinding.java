/*
 * Binds the keyboard_sticker layout: inflate loads it and hands the root to bind. bind finds the
 * nested sticker layout and the no-sticker text by id, wraps the first in its own
 * StickerLayoutBinding, and keeps both beside the root ConstraintLayout. A missing view ends bind
 * with a NullPointerException naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;
import layouts.StickerLayoutBinding;

public final class StickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StickerLayoutBinding layoutSticker;

  @NonNull
  public final TextView tvNoSticker;

  public StickerBinding(@NonNull ConstraintLayout rootView, @NonNull StickerLayoutBinding layoutSticker, @NonNull TextView tvNoSticker) {
    this.rootView = rootView;
    this.layoutSticker = layoutSticker;
    this.tvNoSticker = tvNoSticker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching happens by hand after inflation, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.keyboard_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so breaking out of this block leaves the id of
    // the first missing view for the message below.
    missingId: {
      id = R.id.layoutSticker;
      View layoutStickerView = ViewBindings.findChildViewById(rootView, id);
      if (layoutStickerView == null) {
        break missingId;
      }
      // The found view serves as the root of the nested binding.
      StickerLayoutBinding layoutSticker = StickerLayoutBinding.bind(layoutStickerView);

      id = R.id.tvNoSticker;
      TextView tvNoSticker = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSticker == null) {
        break missingId;
      }

      return new StickerBinding((ConstraintLayout) rootView, layoutSticker, tvNoSticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
