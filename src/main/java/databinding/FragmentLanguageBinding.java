/*
 * Binds the language selection layout, exposing an ad container, a back control, the language list
 * and a save control as typed fields. Resource ids here are in snake case while fields are camel
 * case, so each field maps to a differently spelled id. bind requires five views, keeps four, and
 * throws a NullPointerException naming the first one it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adsContainer;

  /**
   * Typed as FrameLayout, the type bind looks it up as, so code using it gets the container rather
   * than an image view.
   */
  @NonNull
  public final FrameLayout ivBack;

  @NonNull
  public final RecyclerView rvLanguage;

  /**
   * Also a FrameLayout; any text inside it has to be reached through this container.
   */
  @NonNull
  public final FrameLayout tvSave;

  /**
   * ivBack, tvSave and adsContainer share the FrameLayout type, so a swapped argument compiles but
   * binds the wrong view.
   */
  public FragmentLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adsContainer, @NonNull FrameLayout ivBack, @NonNull RecyclerView rvLanguage, @NonNull FrameLayout tvSave) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.ivBack = ivBack;
    this.rvLanguage = rvLanguage;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Layout params come from the parent, but attachment waits for the check below; a null parent
    // with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ads_container;
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      FrameLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // ll_header is required for binding to succeed but is not stored in any field.
      id = R.id.ll_header;
      LinearLayout ll_header = ViewBindings.findChildViewById(rootView, id);
      if (ll_header == null) {
        break missingId;
      }

      id = R.id.rv_language;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_save;
      FrameLayout tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // ClassCastException results if the layout root is not a ConstraintLayout.
      return new FragmentLanguageBinding((ConstraintLayout) rootView, adsContainer, ivBack, rvLanguage, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
