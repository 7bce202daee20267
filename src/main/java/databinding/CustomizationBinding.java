/*
 * Binds the customization layout, a FrameLayout root around one required FrameLayout,
 * keyboardPanel. The id keyboardPanel also appears in FragmentCustomizationBinding. Each binding
 * looks it up only beneath its own root, so each gets the view from its own layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class CustomizationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout keyboardPanel;

  public CustomizationBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout keyboardPanel) {
    this.rootView = rootView;
    this.keyboardPanel = keyboardPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With a null parent, as from the one-argument inflate, the root's layout params from the XML
    // are not applied.
    View root = inflater.inflate(R.layout.customization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.keyboardPanel;
      FrameLayout keyboardPanel = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPanel == null) {
        break missingId;
      }

      // Reached only when keyboardPanel was found. The root must be a FrameLayout for this cast.
      return new CustomizationBinding((FrameLayout) rootView, keyboardPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
