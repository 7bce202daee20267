/*
 * Applies sliders on the KeyboardSettingBinding screen to stored preferences. The index chosen at
 * construction picks one of four preferences. Index 0 stores wholeValue as an int, 1 stores
 * ratioValue, 2 stores scaleValue, and any other index stores factorValue, the last three as
 * floats. For each user change the value is stored, echoed into the matching text view, and the
 * running KeyboardIMEV2, if there is one, is refreshed.
 */
package app.brarolin.listeners;

import com.google.android.material.slider.Slider;
import com.norletor.phonekeyboard.presentation.brarolin.BraroLinFragment;
import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2;

import app.image.AppPreferences;

import databinding.KeyboardSettingBinding;


import java.util.Arrays;

import kotlin.reflect.KProperty;

import ime.ImeServiceHolder;

import com.google.android.material.slider.Slider.OnChangeListener;

public final class SliderChangeListener implements OnChangeListener {

    /**
     * 0 to 2 map to fixed preferences, and every other value, 3 included, falls to the factor
     * branch.
     */
    public final int index;
    public final KeyboardSettingBinding binding;

    public SliderChangeListener(KeyboardSettingBinding binding, int index) {
        this.index = index;
        this.binding = binding;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // Slider.OnChangeListener entry point, which forwards its arguments unchanged to
        // onSliderChanged.
        onSliderChanged(
            (Slider) slider,
            value,
            fromUser
        );
    }

    // Only changes made by the user are stored and pushed to the running keyboard
    public final void onSliderChanged(Slider slider, float value, boolean fromUser) {
        switch (index) {
            case 0: {
                int flags = BraroLinFragment.flags;
                if (fromUser) {
                    // wholeValue uses properties[3] and receives the value truncated toward zero,
                    // so 7.9 is stored and shown as 7.
                    KProperty property = AppPreferences.properties[3];
                    AppPreferences.wholeValue.setValue(property, (int) value);
                    binding.wholeValueText.setText(String.valueOf((int) value));
                    KeyboardIMEV2.Companion imeKey = KeyboardIMEV2.Companion;
                    KeyboardIMEV2 ime = (KeyboardIMEV2) ImeServiceHolder.currentService();
                    if (ime != null) {
                        ime.refreshKeyboard();
                    }
                }
                return;
            }
            case 1: {
                int flags = BraroLinFragment.flags;
                if (fromUser) {
                    // The ratio is stored as the raw float under properties[4]. Only the label is
                    // rounded to two decimals.
                    KProperty property = AppPreferences.properties[4];
                    AppPreferences.ratioValue.setValue(property, value);
                    // Formats in the default locale with two decimals, so 0.5 shows as "0.50", or
                    // as "0,50" where the comma is the decimal separator. Arrays.copyOf only wraps
                    // the value as the one-element varargs array.
                    String text = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(value)}, 1));
                    binding.ratioValueText.setText(text);
                    KeyboardIMEV2.Companion imeKey = KeyboardIMEV2.Companion;
                    KeyboardIMEV2 ime = (KeyboardIMEV2) ImeServiceHolder.currentService();
                    if (ime != null) {
                        ime.refreshKeyboard();
                    }
                }
                return;
            }
            case 2: {
                int flags = BraroLinFragment.flags;
                if (fromUser) {
                    // Scale uses properties[6], not 5, so the property indices do not follow the
                    // branch order.
                    KProperty property = AppPreferences.properties[6];
                    AppPreferences.scaleValue.setValue(property, value);
                    String text = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(value)}, 1));
                    binding.scaleValueText.setText(text);
                    KeyboardIMEV2.Companion imeKey = KeyboardIMEV2.Companion;
                    KeyboardIMEV2 ime = (KeyboardIMEV2) ImeServiceHolder.currentService();
                    if (ime != null) {
                        ime.refreshKeyboard();
                    }
                }
                return;
            }
            default: {
                int flags = BraroLinFragment.flags;
                if (fromUser) {
                    // Factor uses properties[5]. As in the other branches, the text view is set
                    // after the preference write and before the keyboard refresh.
                    KProperty property = AppPreferences.properties[5];
                    AppPreferences.factorValue.setValue(property, value);
                    String text = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(value)}, 1));
                    binding.factorValueText.setText(text);
                    KeyboardIMEV2.Companion imeKey = KeyboardIMEV2.Companion;
                    KeyboardIMEV2 ime = (KeyboardIMEV2) ImeServiceHolder.currentService();
                    // With no current service, the preference and label still update.
                    if (ime != null) {
                        ime.refreshKeyboard();
                    }
                }
                return;
            }
        }
    }
}
