package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class KeyColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSimpleKeyColor;

  @NonNull
  public final RecyclerView colorList;

  public KeyColorBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clSimpleKeyColor, @NonNull RecyclerView colorList) {
    this.rootView = rootView;
    this.clSimpleKeyColor = clSimpleKeyColor;
    this.colorList = colorList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.key_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clSimpleKeyColor;
      ConstraintLayout clSimpleKeyColor = ViewBindings.findChildViewById(rootView, id);
      if (clSimpleKeyColor == null) {
        break missingId;
      }

      id = R.id.colorList;
      RecyclerView colorList = ViewBindings.findChildViewById(rootView, id);
      if (colorList == null) {
        break missingId;
      }

      return new KeyColorBinding((ConstraintLayout) rootView, clSimpleKeyColor, colorList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
