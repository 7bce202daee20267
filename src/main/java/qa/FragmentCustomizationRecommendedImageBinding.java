/*
 * Gives typed access to the views of the fragment_customization_recommended_image layout: a
 * ConstraintLayout root holding an ImageView and a RecyclerView. Both inflate overloads create the
 * layout unattached, add it to the parent only on request, and pass the root to bind. bind looks
 * up each child by id, builds the binding, and throws a NullPointerException naming the first id
 * it cannot find.
 */
package qa;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class FragmentCustomizationRecommendedImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView recommendImgRc;

  public FragmentCustomizationRecommendedImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn, @NonNull RecyclerView recommendImgRc) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.recommendImgRc = recommendImgRc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizationRecommendedImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizationRecommendedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets that container's layout params. Attaching is left
    // to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_customization_recommended_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizationRecommendedImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id holding the first
    // view absent from the layout, and the error names that view.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.recommendImgRc;
      RecyclerView recommendImgRc = ViewBindings.findChildViewById(rootView, id);
      if (recommendImgRc == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new FragmentCustomizationRecommendedImageBinding((ConstraintLayout) rootView, backBtn, recommendImgRc);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
