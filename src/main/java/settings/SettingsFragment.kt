/*
 * The fragment inflates SettingsBinding in onCreateView, wires every control in onViewCreated, and
 * drops the binding in onDestroyView. Rows, sliders and the pager share one fragment-scoped
 * SettingViewModel, whose currentPage decides which suggestion page is shown when the view is
 * rebuilt.
 */
package settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.callbacks.SwitchCallback
import app.databinding.SettingsBinding
import app.image.AppPreferences
import app.settings.PagerPageChangeListener
import app.settings.SettingClickListener
import app.settings.SliderChangeListener
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.presentation.setting.CarouselAdapter
import com.norletor.phonekeyboard.presentation.setting.SettingViewModel
import kotlin.math.roundToInt

/**
 * The settings tab: rows to keyboard settings, language, my collection, feedback, rating and share
 * (SettingClickListener), key size sliders (SliderChangeListener) and a pager of suggested apps;
 * a tap on a suggested app opens its store page (SwitchCallback flag 18).
 */
class SettingsFragment : Fragment() {
    /**
     * Scoped to this fragment, so the same instance survives view recreation and configuration
     * changes.
     */
    private val settingViewModel: SettingViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: SettingsBinding? = null

    /**
     * Lets code holding the fragment reach the same lazily created view model.
     */
    fun getViewModel(): SettingViewModel = settingViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SettingsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops wiring if the view has already been torn down.
        val binding = binding ?: return
        // A row's position in this list becomes its clickAction: 0 keyboard, 1 language, 2 my
        // collection, 3 feedback, 4 rating, 5 share. Reordering the list changes what each row
        // does.
        listOf(binding.rowKeyboard, binding.rowLanguage, binding.rowMyCollection, binding.rowFeedback, binding.rowRating, binding.rowShare)
            .forEachIndexed { clickAction, row -> row.setOnClickListener(SettingClickListener(this, clickAction)) }

        // The seek bars run 0..100 over the ranges SliderChangeListener maps them onto.
        binding.seekHeightRatio.progress = ((AppPreferences.heightKeyRatio - 0.8f) / 0.8f * 100f).roundToInt().coerceIn(0, 100)
        // The label shows the stored ratio, not the progress. A ratio of 1.2 puts the bar at (1.2
        // − 0.8) / 0.8 × 100 = 50, and the label reads 1.20 (with the locale's decimal sign).
        binding.heightRatioValue.text = String.format("%.2f", AppPreferences.heightKeyRatio)
        // Gap 0..9 maps onto 0..100. For example, 4.5 gives 50, and anything above 9 is clamped to
        // 100.
        binding.seekWidthGap.progress = (AppPreferences.widthPaddingKeyboard / 9.0f * 100f).roundToInt().coerceIn(0, 100)
        binding.widthGapValue.text = String.format("%.2f", AppPreferences.widthPaddingKeyboard)
        // Padding 0..6 maps onto 0..100. For example, 3.0 gives 50.
        binding.seekHeightPadding.progress = (AppPreferences.heightPaddingkeyboard / 6.0f * 100f).roundToInt().coerceIn(0, 100)
        binding.heightPaddingValue.text = String.format("%.2f", AppPreferences.heightPaddingkeyboard)
        // Listeners are attached only after the initial progress is set, so restoring the stored
        // values does not fire them.
        binding.seekHeightRatio.setOnSeekBarChangeListener(SliderChangeListener(this, binding, 0))
        binding.seekWidthGap.setOnSeekBarChangeListener(SliderChangeListener(this, binding, 1))
        binding.seekHeightPadding.setOnSeekBarChangeListener(SliderChangeListener(this, binding, 2))

        val suggestCallback = SwitchCallback(this, 18)
        // The adapter hands each tapped app id to the callback with flag 18.
        val suggestions = CarouselAdapter { appId -> suggestCallback.invoke(appId) }
        binding.pagerSuggest.adapter = suggestions
        // With no suggested app the pager stays empty, and a line says so in its place.
        binding.pagerSuggest.isVisible = suggestions.itemCount > 0
        binding.root.findViewById<View>(R.id.tvSuggestEmpty).isVisible = suggestions.itemCount == 0
        // Jumps without animation to the page kept in the view model. The callback is registered
        // afterwards, so this restoring jump is not reported to it.
        binding.pagerSuggest.setCurrentItem(settingViewModel.currentPage.get(), false)
        binding.pagerSuggest.registerOnPageChangeCallback(PagerPageChangeListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not keep them after they are gone.
        binding = null
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
