/*
 * Binds the key color editing layout, exposing an inner color container, four RecyclerViews and a
 * done button as typed fields. Both inflate overloads end in bind, which looks up six views in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. Every view
 * bind finds is stored, so the layout has no extra required-but-unkept views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class KeyColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout inside the root, separate from rootView even though both share the type.
   */
  @NonNull
  public final ConstraintLayout clSimpleKeyColor;

  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final RecyclerView fillList;

  @NonNull
  public final RecyclerView rvKeyTypes;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView rvKeys;

  /**
   * Four RecyclerView parameters (colorList, fillList, rvKeyTypes, rvKeys) share a type, with
   * btnDone placed between the last two; swapping any two lists compiles but wires the wrong list,
   * so keep bind's argument order in step with this one.
   */
  public KeyColorBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clSimpleKeyColor, @NonNull RecyclerView colorList,
      @NonNull RecyclerView fillList, @NonNull RecyclerView rvKeyTypes, @NonNull Button btnDone, @NonNull RecyclerView rvKeys) {
    this.rootView = rootView;
    this.clSimpleKeyColor = clSimpleKeyColor;
    this.colorList = colorList;
    this.fillList = fillList;
    this.rvKeyTypes = rvKeyTypes;
    this.btnDone = btnDone;
    this.rvKeys = rvKeys;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent with false keeps its layout params; a null parent with
    // attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.key_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyColorBinding bind(@NonNull View rootView) {
    int id;
    // Order is clSimpleKeyColor, colorList, fillList, rvKeyTypes, btnDone, rvKeys; if fillList and
    // rvKeys are both absent, the message names fillList.
    missingId: {
      id = R.id.clSimpleKeyColor;
      ConstraintLayout clSimpleKeyColor = ViewBindings.findChildViewById(rootView, id);
      if (clSimpleKeyColor == null) {
        break missingId;
      }

      id = R.id.colorList;
      RecyclerView colorList = ViewBindings.findChildViewById(rootView, id);
      if (colorList == null) {
        break missingId;
      }

      id = R.id.fillList;
      RecyclerView fillList = ViewBindings.findChildViewById(rootView, id);
      if (fillList == null) {
        break missingId;
      }

      id = R.id.rvKeyTypes;
      RecyclerView rvKeyTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvKeyTypes == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.rvKeys;
      RecyclerView rvKeys = ViewBindings.findChildViewById(rootView, id);
      if (rvKeys == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new KeyColorBinding((ConstraintLayout) rootView, clSimpleKeyColor, colorList, fillList, rvKeyTypes, btnDone, rvKeys);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
