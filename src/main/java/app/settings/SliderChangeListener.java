/*
 * Turns seek-bar moves on the settings screen into keyboard layout preferences, with sliderType
 * choosing the height key ratio, the width padding or the height padding. Each user move maps the
 * 0 to 100 percent onto that setting's range, and stores the value only if it differs enough from
 * the saved one. The new value is then shown with two decimals, and the running keyboard service,
 * if any, is asked to re-apply its window layout.
 */
package app.settings;

import android.widget.SeekBar;

import ime.ImeServiceHolder;
import app.databinding.SettingsBinding;
import app.image.AppPreferences;
import settings.SettingsFragment;

import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2;

import java.util.Arrays;

public final class SliderChangeListener implements SeekBar.OnSeekBarChangeListener {
  public final SettingsBinding binding;
  public final int sliderType;
  public final SettingsFragment fragment;

  public SliderChangeListener(SettingsFragment fragment, SettingsBinding binding, int sliderType) {
    this.sliderType = sliderType;
    this.fragment = fragment;
    this.binding = binding;
  }

  @Override // android.widget.SeekBar.OnSeekBarChangeListener
  public final void onProgressChanged(SeekBar seekBar, int percent, boolean fromUser) {
    int sliderType = this.sliderType;
    SettingsBinding binding = this.binding;
    SettingsFragment fragment = this.fragment;
    switch (sliderType) {
      case 0:
        if (fromUser) {
          fragment.getViewModel().getClass();
          // Maps 0 to 100 percent onto a ratio of 0.8 to 1.6; for example, 50 percent gives 0.8 +
          // 0.5 * 0.8 = 1.2.
          float progress = (percent / 100.0f) * 0.8f;
          float ratio = 0.8f + progress;
          AppPreferences.INSTANCE.getClass();
          // Moves of less than 0.05 from the saved ratio are dropped. Going from a saved 1.2 to 52
          // percent (1.216) writes nothing and leaves the label as it was.
          if (!(Math.abs(ratio - AppPreferences.INSTANCE.getHeightKeyRatio()) < 0.05f)) {
            AppPreferences.INSTANCE.setHeightKeyRatio(ratio);
            // String.format without a locale uses the default one, so the decimal separator shown
            // can vary by device language.
            binding.heightRatioValue.setText(String.format("%.2f", Arrays.copyOf(new Object[]{
                Float.valueOf(ratio)
            }, 1)));
            KeyboardIMEV2.Companion companion = KeyboardIMEV2.Companion;
            KeyboardIMEV2 ime = (KeyboardIMEV2) ImeServiceHolder.currentService();
            // With no current keyboard service, the value is only stored and displayed.
            if (ime != null) ime.applyWindowLayout();
          }
        }
        break;
      case 1:
        if (fromUser) {
          fragment.getViewModel().getClass();
          // Width padding spans 0 to 9. At 50 percent it is 4.5, and a move to 55 percent (4.95)
          // falls under the 0.5 threshold and is dropped.
          float progress2 = (percent / 100.0f) * 9.0f;
          float widthGap = 0.0f + progress2;
          AppPreferences.INSTANCE.getClass();
          if (!(Math.abs(widthGap - AppPreferences.INSTANCE.getWidthPaddingKeyboard()) < 0.5f)) {
            AppPreferences.INSTANCE.setWidthPaddingKeyboard(widthGap);
            binding.widthGapValue.setText(String.format("%.2f", Arrays.copyOf(new Object[]{
                Float.valueOf(widthGap)
            }, 1)));
            KeyboardIMEV2.Companion companion = KeyboardIMEV2.Companion;
            KeyboardIMEV2 ime = (KeyboardIMEV2) ImeServiceHolder.currentService();
            if (ime != null) ime.applyWindowLayout();
          }
        }
        break;
      default:
        // Any sliderType other than 0 or 1 controls height padding.
        if (fromUser) {
          fragment.getViewModel().getClass();
          // Height padding spans 0 to 6; 25 percent gives 1.5. It uses the same 0.5 threshold as
          // the width branch.
          float progress3 = (percent / 100.0f) * 6.0f;
          float heightPadding = 0.0f + progress3;
          AppPreferences.INSTANCE.getClass();
          if (!(Math.abs(heightPadding - AppPreferences.INSTANCE.getHeightPaddingkeyboard()) < 0.5f)) {
            AppPreferences.INSTANCE.setHeightPaddingkeyboard(heightPadding);
            binding.heightPaddingValue.setText(String.format("%.2f", Arrays.copyOf(new Object[]{
                Float.valueOf(heightPadding)
            }, 1)));
            KeyboardIMEV2.Companion companion = KeyboardIMEV2.Companion;
            KeyboardIMEV2 ime = (KeyboardIMEV2) ImeServiceHolder.currentService();
            if (ime != null) ime.applyWindowLayout();
          }
        }
        break;
    }
  }

  @Override // android.widget.SeekBar.OnSeekBarChangeListener
  public final void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override // android.widget.SeekBar.OnSeekBarChangeListener
  public final void onStopTrackingTouch(SeekBar seekBar) {
  }
}
