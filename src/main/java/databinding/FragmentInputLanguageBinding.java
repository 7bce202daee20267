/*
 * Binds the input-language layout and exposes its back image and two language lists as typed
 * fields. Both inflate overloads end in bind, which checks six views in a fixed order but keeps
 * only three; the toolbar and two text views must still be present or binding fails. The first
 * absent view is reported by resource name in a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class FragmentInputLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvLanguages;

  @NonNull
  public final RecyclerView rvMoreLanguages;

  /**
   * The two RecyclerView parameters share a type, so swapping rvLanguages and rvMoreLanguages
   * compiles but wires each field to the other list; bind passes them in field order.
   */
  public FragmentInputLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull RecyclerView rvLanguages, @NonNull RecyclerView rvMoreLanguages) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvLanguages = rvLanguages;
    this.rvMoreLanguages = rvMoreLanguages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; a null parent combined with attachToParent true
    // throws in addView.
    View root = inflater.inflate(R.layout.fragment_input_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ivBack, rvLanguages, rvMoreLanguages, toolbar, tvMoreLanguage,
    // tvSelectedLanguages, and id is left on the first one not found.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvLanguages;
      RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguages == null) {
        break missingId;
      }

      id = R.id.rvMoreLanguages;
      RecyclerView rvMoreLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreLanguages == null) {
        break missingId;
      }

      // toolbar, tvMoreLanguage and tvSelectedLanguages are checked for presence and then dropped;
      // removing any of them from the layout makes bind throw even though no field refers to them.
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMoreLanguage;
      TextView tvMoreLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLanguage == null) {
        break missingId;
      }

      id = R.id.tvSelectedLanguages;
      TextView tvSelectedLanguages = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedLanguages == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentInputLanguageBinding((LinearLayout) rootView, ivBack, rvLanguages, rvMoreLanguages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
