/*
 * Binds the voice-input keyboard panel, with delete, enter and record icons, an animation view and
 * a tap-to-speak label. inflate builds R.layout.keyboard_speech_recognizer and passes the root to
 * bind. bind resolves the five IDs in order, and the binding is constructed only if all are
 * present.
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
import com.airbnb.lottie.LottieAnimationView;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class SpeechRecognizerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView tvTapToSpeak;

  /**
   * Three ImageView parameters sit side by side, so their order must match the call in bind; a
   * swap compiles but binds delete, enter and record to the wrong icons.
   */
  public SpeechRecognizerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete, @NonNull ImageView ivEnter, @NonNull ImageView ivRecord, @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView tvTapToSpeak) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEnter = ivEnter;
    this.ivRecord = ivRecord;
    this.lottieAnimationView = lottieAnimationView;
    this.tvTapToSpeak = tvTapToSpeak;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeechRecognizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeechRecognizerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the returned view is the panel's ConstraintLayout; a true
    // attachToParent then calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.keyboard_speech_recognizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeechRecognizerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup exits the block with id set to that view's ID. If ivDelete and ivEnter
    // are found but the record icon is not, the message names iv_record.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEnter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      // The resource is iv_record while the field is ivRecord, so renaming one does not rename the
      // other.
      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.tvTapToSpeak;
      TextView tvTapToSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToSpeak == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires a ConstraintLayout root.
      return new SpeechRecognizerBinding((ConstraintLayout) rootView, ivDelete, ivEnter, ivRecord, lottieAnimationView, tvTapToSpeak);
    }
    // The exception reports the failing ID by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
