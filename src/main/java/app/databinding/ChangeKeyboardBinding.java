/*
 * Wraps the change_keyboard layout so callers reach its two ConstraintLayout buttons,
 * btnEnableKeyboard and btnSetDefault, through fields instead of repeated lookups. Both inflate
 * overloads end in bind. bind either returns a binding with both views found or throws, naming the
 * first view it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class ChangeKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnEnableKeyboard;

  @NonNull
  public final ConstraintLayout btnSetDefault;

  /**
   * Takes views that have already been found. Every field is final, so a binding never switches to
   * another view tree.
   */
  public ChangeKeyboardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnEnableKeyboard, @NonNull ConstraintLayout btnSetDefault) {
    this.rootView = rootView;
    this.btnEnableKeyboard = btnEnableKeyboard;
    this.btnSetDefault = btnSetDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached and added to parent by hand afterwards. This way bind receives
    // the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.change_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches. When a child is absent, the break leaves id holding
    // that view's id, and the lines after the block turn it into a resource name for the message.
    missingId: {
      id = R.id.btnEnableKeyboard;
      ConstraintLayout btnEnableKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableKeyboard == null) {
        break missingId;
      }

      id = R.id.btnSetDefault;
      ConstraintLayout btnSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDefault == null) {
        break missingId;
      }

      // The layout's top element must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ChangeKeyboardBinding((ConstraintLayout) rootView, btnEnableKeyboard, btnSetDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
