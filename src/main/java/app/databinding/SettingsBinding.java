package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView heightRatioValue;

  @NonNull
  public final TextView widthGapValue;

  @NonNull
  public final TextView heightPaddingValue;

  public SettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView heightRatioValue, @NonNull TextView widthGapValue, @NonNull TextView heightPaddingValue) {
    this.rootView = rootView;
    this.heightRatioValue = heightRatioValue;
    this.widthGapValue = widthGapValue;
    this.heightPaddingValue = heightPaddingValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.heightRatioValue;
      TextView heightRatioValue = ViewBindings.findChildViewById(rootView, id);
      if (heightRatioValue == null) {
        break missingId;
      }

      id = R.id.widthGapValue;
      TextView widthGapValue = ViewBindings.findChildViewById(rootView, id);
      if (widthGapValue == null) {
        break missingId;
      }

      id = R.id.heightPaddingValue;
      TextView heightPaddingValue = ViewBindings.findChildViewById(rootView, id);
      if (heightPaddingValue == null) {
        break missingId;
      }

      return new SettingsBinding((LinearLayout) rootView, heightRatioValue, widthGapValue, heightPaddingValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
