/*
 * Binds the customization screen: a ConstraintLayout root with sixteen required children, all kept
 * as fields. Other customization code reaches the views through it. CustomizationObserver puts the
 * keyboard model on keyboardView and mirrors the volume onto sliderVolume, and
 * collectKeyboardStyle redraws keyboardView's keys. The page callback and tab listener relabel
 * tabLayout's tabs, and TextAlphaSliderListener writes tvTextAlphaValue. bind looks the children
 * up in field order and throws a NullPointerException naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import com.norletor.fonts.keyboard.stickers.theme.R;
import com.norletor.phonekeyboard.keyboard.main.CustomizationKeyboard;

public final class FragmentCustomizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final FrameLayout keyboardPanel;

  /**
   * The preview keyboard. CustomizationObserver assigns keyboardModel and then reassigns
   * buttonConfiguration to itself, so the chosen key style is put back over the model.
   * collectKeyboardStyle calls invalidateAllKeys after each style.
   */
  @NonNull
  public final CustomizationKeyboard keyboardView;

  @NonNull
  public final FrameLayout effectContainer;

  @NonNull
  public final ImageView fabKeyboard;

  /**
   * Positions are mapped through the view model's adjustKeyIndex before a CustomizationTab title
   * is chosen for a tab.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Pages come from CustomizationPagerAdapter, which reports one page fewer while the background
   * is a GIF, so a position goes through adjustKeyIndex before it picks a tab.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Shows the text alpha as a share of the listened slider's range. With valueTo 255, a value of
   * 128 shows 128 * 100 / 255 = 50.19, truncated to 50.
   */
  @NonNull
  public final TextView tvTextAlphaValue;

  @NonNull
  public final Slider sliderBrightness;

  @NonNull
  public final Slider sliderBlur;

  @NonNull
  public final Slider sliderCornerRadius;

  @NonNull
  public final Slider sliderTextAlpha;

  /**
   * CustomizationObserver writes a new Float here only when it differs from the slider's current
   * value.
   */
  @NonNull
  public final Slider sliderVolume;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * The five Slider, three FrameLayout and three TextView parameters share their types, so only
   * argument order ties each one to its id. bind passes them in the same order as the fields.
   */
  public FragmentCustomizationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull TextView btnAction, @NonNull FrameLayout keyboardPanel, @NonNull CustomizationKeyboard keyboardView, @NonNull FrameLayout effectContainer, @NonNull ImageView fabKeyboard, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull TextView tvTextAlphaValue, @NonNull Slider sliderBrightness, @NonNull Slider sliderBlur, @NonNull Slider sliderCornerRadius, @NonNull Slider sliderTextAlpha, @NonNull Slider sliderVolume, @NonNull TextView btnApply, @NonNull FrameLayout bannerContainer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnAction = btnAction;
    this.keyboardPanel = keyboardPanel;
    this.keyboardView = keyboardView;
    this.effectContainer = effectContainer;
    this.fabKeyboard = fabKeyboard;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.tvTextAlphaValue = tvTextAlphaValue;
    this.sliderBrightness = sliderBrightness;
    this.sliderBlur = sliderBlur;
    this.sliderCornerRadius = sliderCornerRadius;
    this.sliderTextAlpha = sliderTextAlpha;
    this.sliderVolume = sliderVolume;
    this.btnApply = btnApply;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached so bind sees the layout's own root. attachToParent then adds it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_customization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnAction;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.keyboardPanel;
      FrameLayout keyboardPanel = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPanel == null) {
        break missingId;
      }

      id = R.id.keyboardView;
      // The cast to CustomizationKeyboard happens on this assignment. The layout must use that
      // class or a subclass under this id, or a ClassCastException is thrown.
      CustomizationKeyboard keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.effectContainer;
      FrameLayout effectContainer = ViewBindings.findChildViewById(rootView, id);
      if (effectContainer == null) {
        break missingId;
      }

      id = R.id.fabKeyboard;
      ImageView fabKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (fabKeyboard == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tvTextAlphaValue;
      TextView tvTextAlphaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTextAlphaValue == null) {
        break missingId;
      }

      id = R.id.sliderBrightness;
      Slider sliderBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sliderBrightness == null) {
        break missingId;
      }

      id = R.id.sliderBlur;
      Slider sliderBlur = ViewBindings.findChildViewById(rootView, id);
      if (sliderBlur == null) {
        break missingId;
      }

      id = R.id.sliderCornerRadius;
      Slider sliderCornerRadius = ViewBindings.findChildViewById(rootView, id);
      if (sliderCornerRadius == null) {
        break missingId;
      }

      id = R.id.sliderTextAlpha;
      Slider sliderTextAlpha = ViewBindings.findChildViewById(rootView, id);
      if (sliderTextAlpha == null) {
        break missingId;
      }

      id = R.id.sliderVolume;
      Slider sliderVolume = ViewBindings.findChildViewById(rootView, id);
      if (sliderVolume == null) {
        break missingId;
      }

      id = R.id.btnApply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      return new FragmentCustomizationBinding((ConstraintLayout) rootView, btnBack, btnAction, keyboardPanel, keyboardView, effectContainer, fabKeyboard, tabLayout, viewPager, tvTextAlphaValue, sliderBrightness, sliderBlur, sliderCornerRadius, sliderTextAlpha, sliderVolume, btnApply, bannerContainer);
    }
    // id holds the last id tried, which is the first missing child in bind's order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
