package databinding;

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

public final class KeyboardSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wholeValueText;

  @NonNull
  public final TextView ratioValueText;

  @NonNull
  public final TextView scaleValueText;

  @NonNull
  public final TextView factorValueText;

  public KeyboardSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView wholeValueText, @NonNull TextView ratioValueText, @NonNull TextView scaleValueText, @NonNull TextView factorValueText) {
    this.rootView = rootView;
    this.wholeValueText = wholeValueText;
    this.ratioValueText = ratioValueText;
    this.scaleValueText = scaleValueText;
    this.factorValueText = factorValueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.keyboard_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wholeValueText;
      TextView wholeValueText = ViewBindings.findChildViewById(rootView, id);
      if (wholeValueText == null) {
        break missingId;
      }

      id = R.id.ratioValueText;
      TextView ratioValueText = ViewBindings.findChildViewById(rootView, id);
      if (ratioValueText == null) {
        break missingId;
      }

      id = R.id.scaleValueText;
      TextView scaleValueText = ViewBindings.findChildViewById(rootView, id);
      if (scaleValueText == null) {
        break missingId;
      }

      id = R.id.factorValueText;
      TextView factorValueText = ViewBindings.findChildViewById(rootView, id);
      if (factorValueText == null) {
        break missingId;
      }

      return new KeyboardSettingBinding((LinearLayout) rootView, wholeValueText, ratioValueText, scaleValueText, factorValueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
