/*
 * Binds the same rate-us dialog layout as RatingBinding, but keeps twelve views, including the
 * background image. inflate creates R.layout.dialog_rateus and forwards the root to bind. bind
 * checks fifteen IDs in a fixed order and constructs the binding only if all of them resolve. Any
 * gap becomes a NullPointerException that names the first missing resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.norletor.fonts.keyboard.stickers.theme.R;
import com.norletor.phonekeyboard.presentation.rating.HakiRatingBar;

public final class RatingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final CardView btnCancel;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatImageView iconClose;

  @NonNull
  public final LottieAnimationView pointing;

  @NonNull
  public final AppCompatTextView pointingText;

  @NonNull
  public final HakiRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView textClose;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LottieAnimationView topAnimation;

  @NonNull
  public final FrameLayout viewBlockTouching;

  /**
   * Parameters are positional. The two AppCompatImageView, three AppCompatTextView, two
   * LottieAnimationView and the CardView/AppCompatButton pair must stay in the order bind passes
   * them, or fields silently point at the wrong views.
   */
  public RatingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView background, @NonNull CardView btnCancel, @NonNull AppCompatButton btnSubmit, @NonNull AppCompatImageView iconClose, @NonNull LottieAnimationView pointing, @NonNull AppCompatTextView pointingText, @NonNull HakiRatingBar ratingBar, @NonNull AppCompatTextView textClose, @NonNull AppCompatTextView title, @NonNull LottieAnimationView topAnimation, @NonNull FrameLayout viewBlockTouching) {
    this.rootView = rootView;
    this.background = background;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.iconClose = iconClose;
    this.pointing = pointing;
    this.pointingText = pointingText;
    this.ratingBar = ratingBar;
    this.textClose = textClose;
    this.title = title;
    this.topAnimation = topAnimation;
    this.viewBlockTouching = viewBlockTouching;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Uses the same layout resource as RatingBinding, so either binding can be built over the same
    // inflated tree.
    View root = inflater.inflate(R.layout.dialog_rateus, parent, false);
    // A true attachToParent needs a non-null parent; the view is added only after inflation so the
    // returned root is the layout's own.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root holding every ID below. A missing ID throws
   * NullPointerException, and a root of another type fails the cast at the end.
   */
  @NonNull
  public static RatingDialogBinding bind(@NonNull View rootView) {
    int id;
    // break carries control out of the labeled block while id keeps the ID that failed. If
    // background is absent, the very first check exits and the message names background.
    missingId: {
      id = R.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      CardView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.drawable;
      FrameLayout drawable = ViewBindings.findChildViewById(rootView, id);
      if (drawable == null) {
        break missingId;
      }

      // Resource names here mix styles: icon_close and text_close are snake_case while the Java
      // fields are camelCase.
      id = R.id.icon_close;
      AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayoutCompat main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.pointing;
      LottieAnimationView pointing = ViewBindings.findChildViewById(rootView, id);
      if (pointing == null) {
        break missingId;
      }

      id = R.id.pointingText;
      AppCompatTextView pointingText = ViewBindings.findChildViewById(rootView, id);
      if (pointingText == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      HakiRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.text_close;
      AppCompatTextView textClose = ViewBindings.findChildViewById(rootView, id);
      if (textClose == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topAnimation;
      LottieAnimationView topAnimation = ViewBindings.findChildViewById(rootView, id);
      if (topAnimation == null) {
        break missingId;
      }

      id = R.id.topDrawable;
      AppCompatImageView topDrawable = ViewBindings.findChildViewById(rootView, id);
      if (topDrawable == null) {
        break missingId;
      }

      id = R.id.viewBlockTouching;
      FrameLayout viewBlockTouching = ViewBindings.findChildViewById(rootView, id);
      if (viewBlockTouching == null) {
        break missingId;
      }

      // Every lookup has passed by this point, so none of the twelve stored references is null.
      return new RatingDialogBinding((ConstraintLayout) rootView, background, btnCancel, btnSubmit, iconClose, pointing, pointingText, ratingBar, textClose, title, topAnimation, viewBlockTouching);
    }
    // The message uses the full package:type/entry name of the first missing ID, not its raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
