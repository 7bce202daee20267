package com.norletor.phonekeyboard.presentation.brarolin

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.brarolin.listeners.BraroLinClickListener
import app.brarolin.listeners.BraroLinSwitchListener
import app.brarolin.listeners.SettingsResumeCoroutine
import app.brarolin.listeners.SliderChangeListener
import app.image.AppPreferences
import app.view.ViewScopes
import databinding.KeyboardSettingBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The keyboard settings screen (R.id.braroLinFragment): special characters, number row and action
 * menu switches, sliders for the bottom margin, key height ratio, key gap and key padding, and a
 * button to the system's keyboard settings. Every change is stored at once and redraws the keyboard.
 */
class BraroLinFragment : Fragment() {
    private var binding: KeyboardSettingBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = KeyboardSettingBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // The stored values go in before the listeners, so restoring them writes nothing.
        refreshSettings()
        binding.swSpecialCharacters.setOnCheckedChangeListener(BraroLinSwitchListener(0))
        binding.swShowNumber.setOnCheckedChangeListener(BraroLinSwitchListener(1))
        binding.swShowMenu.setOnCheckedChangeListener(BraroLinSwitchListener(2))
        binding.sliderWhole.addOnChangeListener(SliderChangeListener(binding, 0))
        binding.sliderRatio.addOnChangeListener(SliderChangeListener(binding, 1))
        binding.sliderScale.addOnChangeListener(SliderChangeListener(binding, 2))
        binding.sliderFactor.addOnChangeListener(SliderChangeListener(binding, 3))
        binding.btnKeyboard.setOnClickListener(BraroLinClickListener(this, 0))
        binding.btnBack.setOnClickListener(BraroLinClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // The values may have changed elsewhere (the keyboard itself) while this screen was away.
        ViewScopes.launchInScope(CoroutineScope(Dispatchers.Main), SettingsResumeCoroutine(this, null))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Opens the system's list of keyboards, where this keyboard is enabled. */
    fun openKeyboardSettings() {
        startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
    }

    /** Shows the stored settings in the switches, sliders and value texts. */
    fun refreshSettings() {
        val binding = binding ?: return
        binding.swSpecialCharacters.isChecked = AppPreferences.drawTopKey
        binding.swShowNumber.isChecked = AppPreferences.isShowNumberRow
        binding.swShowMenu.isChecked = AppPreferences.isShowActionMenu
        val whole = AppPreferences.marginBottom.toFloat().coerceIn(binding.sliderWhole.valueFrom, binding.sliderWhole.valueTo)
        binding.sliderWhole.value = whole
        binding.wholeValueText.text = whole.toString()
        binding.sliderRatio.value = AppPreferences.heightKeyRatio.coerceIn(binding.sliderRatio.valueFrom, binding.sliderRatio.valueTo)
        binding.ratioValueText.text = String.format("%.2f", binding.sliderRatio.value)
        binding.sliderScale.value = AppPreferences.widthPaddingKeyboard.coerceIn(binding.sliderScale.valueFrom, binding.sliderScale.valueTo)
        binding.scaleValueText.text = String.format("%.2f", binding.sliderScale.value)
        binding.sliderFactor.value = AppPreferences.heightPaddingkeyboard.coerceIn(binding.sliderFactor.valueFrom, binding.sliderFactor.valueTo)
        binding.factorValueText.text = String.format("%.2f", binding.sliderFactor.value)
    }

    companion object {
        const val flags = 0
    }
}
