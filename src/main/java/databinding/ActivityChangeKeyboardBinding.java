/*
 * Holds the change-keyboard screen's views: the root ConstraintLayout and the enable and switch
 * rows. bind checks five child ids in order and fails on the first one absent. The logo and the
 * two number labels must exist but are not kept as fields, and both inflate overloads end in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class ActivityChangeKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout tvEnableKeyboard;

  @NonNull
  public final ConstraintLayout tvSwitchKeyboard;

  public ActivityChangeKeyboardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout tvEnableKeyboard, @NonNull ConstraintLayout tvSwitchKeyboard) {
    this.rootView = rootView;
    this.tvEnableKeyboard = tvEnableKeyboard;
    this.tvSwitchKeyboard = tvSwitchKeyboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so its layout params are read, but the inflater never attaches the
    // view. Attaching is done by addView, which throws on a null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_change_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this labelled block with id still holding the id just tried,
    // so the code after it can name that view.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tvEnableKeyboard;
      ConstraintLayout tvEnableKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableKeyboard == null) {
        break missingId;
      }

      id = R.id.tvNumberEnable;
      TextView tvNumberEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberEnable == null) {
        break missingId;
      }

      id = R.id.tvNumberSwitch;
      TextView tvNumberSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberSwitch == null) {
        break missingId;
      }

      id = R.id.tvSwitchKeyboard;
      ConstraintLayout tvSwitchKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchKeyboard == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new ActivityChangeKeyboardBinding((ConstraintLayout) rootView, tvEnableKeyboard, tvSwitchKeyboard);
    }
    // Turns the failing id into its resource name, in package:type/entry form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
