/*
 * Binds the special-font keyboard panel, a LinearLayout root holding one RecyclerView for font
 * content. inflate creates R.layout.keyboard_special_font and forwards it to bind, which throws a
 * NullPointerException naming rvContentFont if that child is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class SpecialFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContentFont;

  public SpecialFontBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvContentFont) {
    this.rootView = rootView;
    this.rvContentFont = rvContentFont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is returned unattached so bind gets the panel's own layout; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.keyboard_special_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialFontBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required ID, so any failure here is reported as rvContentFont.
      id = R.id.rvContentFont;
      RecyclerView rvContentFont = ViewBindings.findChildViewById(rootView, id);
      if (rvContentFont == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching getRoot's return type.
      return new SpecialFontBinding((LinearLayout) rootView, rvContentFont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
