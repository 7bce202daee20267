/*
 * Wraps the inflated camera customization layout so callers get typed references to its gallery
 * text, photo button and recommendation list instead of finding them by id. Both inflate overloads
 * end in bind, and bind can also take a root that was inflated elsewhere. bind looks up each
 * required child in a fixed order and builds the object only when every one is present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class FragmentCustomizationCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final Button btnTakePhoto;

  @NonNull
  public final RecyclerView rvRecommended;

  public FragmentCustomizationCameraBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvGallery,
      @NonNull Button btnTakePhoto, @NonNull RecyclerView rvRecommended) {
    this.rootView = rootView;
    this.tvGallery = tvGallery;
    this.btnTakePhoto = btnTakePhoto;
    this.rvRecommended = rvRecommended;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizationCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizationCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and attachment is
    // always false here; the flag is applied on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_customization_camera, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException, so
    // callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizationCameraBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves it naming the first absent view;
    // with tvGallery and btnTakePhoto found but no rvRecommended, the message ends with
    // rvRecommended's resource name.
    missingId: {
      id = R.id.tvGallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.btnTakePhoto;
      Button btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.rvRecommended;
      RecyclerView rvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommended == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentCustomizationCameraBinding((ConstraintLayout) rootView, tvGallery, btnTakePhoto, rvRecommended);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
