/*
 * Gives typed access to the fragment_feedback layout: a ConstraintLayout root with an ImageView, a
 * RecyclerView, an EditText, a Button and a TextView. Only the three-argument inflate exists here,
 * so callers always state a parent and whether to attach. inflate creates the layout unattached,
 * adds it to the parent on request, and passes it to bind. bind resolves the five children in a
 * fixed order and fails on the first one it cannot find.
 */
package qa;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView rvErrors;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView tvAttach;

  public FragmentFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull RecyclerView rvErrors, @NonNull EditText etFeedback, @NonNull Button btnSubmit, @NonNull TextView tvAttach) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rvErrors = rvErrors;
    this.etFeedback = etFeedback;
    this.btnSubmit = btnSubmit;
    this.tvAttach = tvAttach;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false with the parent gives the root that container's layout params without
    // attaching it. The addView below does the attaching, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run btnBack, rvErrors, etFeedback, btnSubmit, tvAttach. For example, if
    // etFeedback is absent, id still holds R.id.etFeedback at the break, the error names it, and
    // btnSubmit and tvAttach are never looked up.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rvErrors;
      RecyclerView rvErrors = ViewBindings.findChildViewById(rootView, id);
      if (rvErrors == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tvAttach;
      TextView tvAttach = ViewBindings.findChildViewById(rootView, id);
      if (tvAttach == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentFeedbackBinding((ConstraintLayout) rootView, btnBack, rvErrors, etFeedback, btnSubmit, tvAttach);
    }
    // The message carries the resource name of the first absent view, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
