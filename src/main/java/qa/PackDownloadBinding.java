/*
 * Gives typed access to the pack_download layout: a LinearLayout root holding a TextView and two
 * Buttons. The one-argument inflate calls the three-argument one with no parent. That one creates
 * the layout unattached, attaches it only on request, and hands the root to bind. bind finds each
 * child by id in turn and throws a NullPointerException naming the first that is absent.
 */
package qa;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class PackDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  public PackDownloadBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull Button primaryButton, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root keeps only the layout params declared in its own
    // file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done explicitly below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.pack_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackDownloadBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a lookup returns null, the break leaves the unresolved
    // view's id for the message. Views after it are not searched.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new PackDownloadBinding((LinearLayout) rootView, titleText, primaryButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
