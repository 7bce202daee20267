/*
 * Wraps the fragment_exit_app layout, whose only view referenced from code is its ConstraintLayout
 * root. inflate creates the layout, adds it to the parent only when asked, and hands it to bind,
 * which wraps the root.
 */
package qa;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class FragmentExitAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public FragmentExitAppBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExitAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExitAppBinding bind(@NonNull View rootView) {
    // No child is looked up here, so without this check a null root would only fail later,
    // wherever the binding is used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new FragmentExitAppBinding((ConstraintLayout) rootView);
  }
}
