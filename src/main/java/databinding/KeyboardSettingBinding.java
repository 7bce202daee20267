/*
 * Holds the views of the keyboard settings screen: a back button, a keyboard button, three
 * switches and four sliders, each slider next to a text view. inflate builds the layout and hands
 * it to bind. bind looks each view up by id in declaration order and builds the binding only when
 * all thirteen are found. The binding only keeps references; reading switch and slider values, or
 * reacting to them, is up to the screen that uses it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import com.google.android.material.slider.Slider;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norletor.fonts.keyboard.stickers.theme.R;

public final class KeyboardSettingBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnKeyboard;

  @NonNull
  public final Switch swSpecialCharacters;

  @NonNull
  public final Switch swShowNumber;

  @NonNull
  public final Switch swShowMenu;

  @NonNull
  public final TextView wholeValueText;

  @NonNull
  public final Slider sliderWhole;

  @NonNull
  public final TextView ratioValueText;

  @NonNull
  public final Slider sliderRatio;

  @NonNull
  public final TextView scaleValueText;

  @NonNull
  public final Slider sliderScale;

  @NonNull
  public final TextView factorValueText;

  @NonNull
  public final Slider sliderFactor;

  /**
   * Public and unchecked: it stores what it is given, so bind is the path that ensures every view
   * exists.
   */
  public KeyboardSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView btnKeyboard, @NonNull Switch swSpecialCharacters, @NonNull Switch swShowNumber, @NonNull Switch swShowMenu, @NonNull TextView wholeValueText, @NonNull Slider sliderWhole, @NonNull TextView ratioValueText, @NonNull Slider sliderRatio, @NonNull TextView scaleValueText, @NonNull Slider sliderScale, @NonNull TextView factorValueText, @NonNull Slider sliderFactor) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnKeyboard = btnKeyboard;
    this.swSpecialCharacters = swSpecialCharacters;
    this.swShowNumber = swShowNumber;
    this.swShowMenu = swShowMenu;
    this.wholeValueText = wholeValueText;
    this.sliderWhole = sliderWhole;
    this.ratioValueText = ratioValueText;
    this.sliderRatio = sliderRatio;
    this.scaleValueText = scaleValueText;
    this.sliderScale = sliderScale;
    this.factorValueText = factorValueText;
    this.sliderFactor = sliderFactor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the layout's root are not applied to it as
   * LayoutParams.
   */
  @NonNull
  public static KeyboardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than the parent and
    // bind receives the LinearLayout; the parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.keyboard_setting, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardSettingBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the id that failed.
    int id;
    // Labeled block: every break skips the return and lands on the error after the block. The
    // first missing view stops the search, so later ids are not checked.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnKeyboard;
      TextView btnKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyboard == null) {
        break missingId;
      }

      id = R.id.swSpecialCharacters;
      Switch swSpecialCharacters = ViewBindings.findChildViewById(rootView, id);
      if (swSpecialCharacters == null) {
        break missingId;
      }

      id = R.id.swShowNumber;
      Switch swShowNumber = ViewBindings.findChildViewById(rootView, id);
      if (swShowNumber == null) {
        break missingId;
      }

      id = R.id.swShowMenu;
      Switch swShowMenu = ViewBindings.findChildViewById(rootView, id);
      if (swShowMenu == null) {
        break missingId;
      }

      id = R.id.wholeValueText;
      TextView wholeValueText = ViewBindings.findChildViewById(rootView, id);
      if (wholeValueText == null) {
        break missingId;
      }

      id = R.id.sliderWhole;
      Slider sliderWhole = ViewBindings.findChildViewById(rootView, id);
      if (sliderWhole == null) {
        break missingId;
      }

      id = R.id.ratioValueText;
      TextView ratioValueText = ViewBindings.findChildViewById(rootView, id);
      if (ratioValueText == null) {
        break missingId;
      }

      id = R.id.sliderRatio;
      Slider sliderRatio = ViewBindings.findChildViewById(rootView, id);
      if (sliderRatio == null) {
        break missingId;
      }

      id = R.id.scaleValueText;
      TextView scaleValueText = ViewBindings.findChildViewById(rootView, id);
      if (scaleValueText == null) {
        break missingId;
      }

      id = R.id.sliderScale;
      Slider sliderScale = ViewBindings.findChildViewById(rootView, id);
      if (sliderScale == null) {
        break missingId;
      }

      id = R.id.factorValueText;
      TextView factorValueText = ViewBindings.findChildViewById(rootView, id);
      if (factorValueText == null) {
        break missingId;
      }

      id = R.id.sliderFactor;
      Slider sliderFactor = ViewBindings.findChildViewById(rootView, id);
      if (sliderFactor == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, as when bind is
      // called on another layout's root.
      return new KeyboardSettingBinding((LinearLayout) rootView, btnBack, btnKeyboard, swSpecialCharacters, swShowNumber, swShowMenu, wholeValueText, sliderWhole, ratioValueText, sliderRatio, scaleValueText, sliderScale, factorValueText, sliderFactor);
    }
    // getResourceName yields the full package:type/entry name, so a missing slider reports a
    // message ending in id/sliderRatio, for example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
