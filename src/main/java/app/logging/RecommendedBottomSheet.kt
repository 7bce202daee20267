/*
 * Shows a bottom sheet that recommends keyboard themes, stickers and text-art categories, with an
 * app-suggestion carousel below them. onCreateView inflates the binding and keeps it in a field.
 * onViewCreated then reorders the sections by rewiring their constraints and attaches horizontal
 * adapters. It also starts coroutines that collect RecommendedViewModel flows into those adapters.
 * Item and "more" clicks dismiss the sheet, then navigate through the host MainActivity's nav
 * controller and log an analytics event. Theme picks go through the activity-scoped
 * ActivityViewModel, which the sheet shares with its host.
 */
package app.logging

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.RecommendedBinding
import kotlin.random.Random
import kotlinx.coroutines.launch
import theme.KeyboardThemeAdapter
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.keyboard.imagetext.ImageTextCategories
import com.norletor.phonekeyboard.presentation.ActivityViewModel
import com.norletor.phonekeyboard.presentation.MainActivity
import com.norletor.phonekeyboard.presentation.recommended.RecommendedViewModel
import com.norletor.phonekeyboard.presentation.setting.CarouselAdapter
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel

/**
 * reommendedType decides which section sits directly under the title. keyboardModel's categoryId
 * picks the category theme row; when it is null, a random category is used.
 */
class RecommendedBottomSheet(val reommendedType: RecommendedType = RecommendedType.THEME, val keyboardModel: KeyboardModel? = null,val listener: ((toolbarType: Int) -> Unit)? = null) :
    BaseBottomSheetFragment() {

    /**
     * Assigned in onCreateView and read with a safe call in onViewCreated, so setup is skipped
     * entirely when it is null.
     */
    private var _binding: RecommendedBinding? = null

    /**
     * activityViewModels returns the host activity's instance, so theme refreshes here act on the
     * same state the activity sees. The viewModels one below is scoped to this sheet only.
     */
    private val activityViewModel: ActivityViewModel by activityViewModels()

    private val recommendedViewModel: RecommendedViewModel by viewModels()

    private var sheetShown = false

    /**
     * theme is the DialogFragment style, so the BottomSheetDialog uses whatever style the base
     * fragment supplies.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {

        }.apply {
            setOnShowListener {
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {

        val binding = RecommendedBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Inside run the binding is the receiver, so view ids such as clTheme and tvTitle resolve
        // directly.
        _binding?.run {

            // The section of the requested type goes first under the title, the carousel last
            when (reommendedType) {

                RecommendedType.THEME -> {
                    clTheme.updateLayoutParams<ConstraintLayout.LayoutParams> { topToBottom = tvTitle.id }
                    clSticker.updateLayoutParams<ConstraintLayout.LayoutParams> { topToBottom = clTheme.id }
                    clTalleTor.updateLayoutParams<ConstraintLayout.LayoutParams> { topToBottom = clSticker.id }
                    carouselAds.updateLayoutParams<ConstraintLayout.LayoutParams> { topToBottom = clTalleTor.id }

                }
                RecommendedType.STICKER -> {
                    clSticker.updateLayoutParams<ConstraintLayout.LayoutParams> { topToBottom = tvTitle.id }
                    clTheme.updateLayoutParams<ConstraintLayout.LayoutParams> { topToBottom = clSticker.id }
                    clTalleTor.updateLayoutParams<ConstraintLayout.LayoutParams> { topToBottom = clTheme.id }
                    carouselAds.updateLayoutParams<ConstraintLayout.LayoutParams> { topToBottom = clTalleTor.id }
                }
                else -> {
                    // Any type other than THEME or STICKER leads with the TalleTor section,
                    // followed by theme, then sticker, then the carousel.
                    clTalleTor.updateLayoutParams<ConstraintLayout.LayoutParams> { topToBottom = tvTitle.id }
                    clTheme.updateLayoutParams<ConstraintLayout.LayoutParams> { topToBottom = clTalleTor.id }
                    clSticker.updateLayoutParams<ConstraintLayout.LayoutParams> { topToBottom = clTheme.id }
                    carouselAds.updateLayoutParams<ConstraintLayout.LayoutParams> { topToBottom = clSticker.id }
                }
            }

            tvMoreTheme.setOnClickListener {
                // isAdded is tested first, so requireActivity is only reached while the fragment
                // is attached and cannot throw here. Hosts other than MainActivity only get the
                // dismiss and the analytics event.
                if (!isAdded || requireActivity().isFinishing) return@setOnClickListener
                dismissAllowingStateLoss()
                when(activity){
                    is MainActivity ->{
                        (activity as MainActivity).findNavController(R.id.fragmentContainer)
                            .navigate(R.id.themeFragment)
                    }

                }
                // An empty parameter name and an empty block log the event with no parameters.
                analyticsTime("scRecommend_Theme_more_Click", "") {
                }
            }
            tvMoreSticker.setOnClickListener {
                if (!isAdded || requireActivity().isFinishing) return@setOnClickListener
                dismissAllowingStateLoss()
                when(activity){
                    is MainActivity ->{
                        (activity as MainActivity).findNavController(R.id.fragmentContainer)
                            .navigate(R.id.stickerFragment)
                    }

                }
                analyticsTime("scRecommend_Sticker_more_Click", "") {
                }
            }
            tvMoreTalleTor.setOnClickListener {
                if (!isAdded || requireActivity().isFinishing) return@setOnClickListener
                dismissAllowingStateLoss()
                when(activity){
                    is MainActivity ->{
                        (activity as MainActivity).findNavController(R.id.fragmentContainer)
                            .navigate(R.id.talleTorFragment)
                    }

                }
                analyticsTime("scRecommend_TalleTor_more_Click", "") {
                }
            }

            // A theme click shows MainActivity's dialog with setDialogVisible(true, false) and
            // asks the shared view model to refresh the keyboard. The sheet is dismissed only when
            // that callback delivers a non-null result.
            val themeAdapter = ThemeAdapter(clickListener = { theme: KeyboardModel ->
                (activity as? MainActivity)?.setDialogVisible(true, false)
                activityViewModel.refreshKeyboard(theme, listener = {
                    it?.let {
                        dismissAllowingStateLoss()
                    }
                })
            })
            rvTheme.apply {
                adapter = themeAdapter
                layoutManager =
                    LinearLayoutManager(this@RecommendedBottomSheet.context,LinearLayoutManager.HORIZONTAL, false)
            }
            // The emitted value is ignored; each emission recomputes the list from themePager's
            // paging source. An empty result leaves the previously submitted list in place instead
            // of clearing it.
            lifecycleScope.launch {
                recommendedViewModel.themeFlow.collect {
                    val themes = recommendedViewModel.getThemeWithoutMyTheme(recommendedViewModel.themePager?.pagingSource!!)
                    if (themes.isNotEmpty()){
                        themeAdapter.submitList(themes)
                    }
                }
            }
            val stickerAdapter = StickerAdapter(clickListener = { it: StickerModel ->
                analyticsTime("scRecommend_Sticker_item_Click", "stickerName") {
                    param("stickerName", it.name)
                }
                dismissAllowingStateLoss()
                (activity as? MainActivity)?.findNavController(R.id.fragmentContainer)
                    ?.navigate(R.id.stickerDetailFragment,
                        bundleOf(
                            "KEYBOARD_MODEL" to it
                        )
                    )
            })
            rvSticker.apply {
                adapter = stickerAdapter
                layoutManager =
                    LinearLayoutManager(this@RecommendedBottomSheet.context,LinearLayoutManager.HORIZONTAL, false)
            }
            // getSticker is requested before collecting, so stickerFlow has data to emit. The
            // theme row has no matching request here.
            recommendedViewModel.getSticker()
            lifecycleScope.launch {
                recommendedViewModel.stickerFlow.collect {
                    val stickers = recommendedViewModel.getStickerWithoutMySticker(recommendedViewModel.stickerPager?.pagingSource!!)
                    if (stickers.isNotEmpty()){
                        stickerAdapter.submitList(stickers)
                    }

                }
            }

            val categoryThemeAdapter = KeyboardThemeAdapter(emptyList(), clickListener = {
            })
            // The adapter starts with an empty list and its click handler does nothing, so this
            // row only displays what categoryThemeFlow delivers.
            rvCategoryTheme.adapter = categoryThemeAdapter

            // Without a current keyboard a random category is shown
            recommendedViewModel.getThemeByCategory(keyboardModel?.categoryId ?: Random.nextInt(1, 7))
            // Random.nextInt(1, 7) excludes the upper bound, so the fallback category id is one of
            // 1 to 6. Unlike the theme and sticker rows, every emission is submitted, even an
            // empty one.
            lifecycleScope.launch {
                recommendedViewModel.categoryThemeFlow.collect {
                    categoryThemeAdapter.submitList(it)
                }
            }

            // The analytics parameter is added only when the category has a textTitle. The whole
            // category object travels to the detail screen under data_key, with key_type set to
            // true.
            val ownTalleTorAdapter = AccessoryXMLAdapter(ImageTextCategories.getTalleTorCategories(), clickListener = { it: ImageTextCategories ->
                analyticsTime("scRecommend_TalleTor_item_Click", "talleTorName") {
                    it.textTitle?.let { title ->
                        param("talleTorName", title)
                    }
                }
                dismissAllowingStateLoss()
                (activity as? MainActivity)?.findNavController(R.id.fragmentContainer)
                    ?.navigate(R.id.talleTorDetailFragment,
                        bundleOf(
                            "data_key" to it,
                            "key_type" to true
                        )
                    )
            })
            rvKaomoji.apply {
                adapter = ownTalleTorAdapter
                layoutManager =
                    LinearLayoutManager(this@RecommendedBottomSheet.context, LinearLayoutManager.HORIZONTAL, false)
            }


            // The clicked position indexes both the string array and the ten-entry icon list, so
            // it must be below 10 and below the array's size, or indexing throws. The title joins
            // the icon resource id and the text with an HTML line break; for position 0 it pairs
            // ic_emotion with the array's first entry.
            val talleTorExplorerAdapter = AccessoryCategoryAdapter(ImageTextCategories.getExplorerCategories(), clickListener = {position->
                val arrayTalleTor = resources.getStringArray(R.array.array_text_art)
                val arrayIconTalleTor = listOf(
                    R.drawable.ic_emotion,R.drawable.ic_gesture,
                    R.drawable.ic_emoticon,R.drawable.ic_dance,
                    R.drawable.ic_angel,R.drawable.ic_animal,
                    R.drawable.ic_drink,R.drawable.ic_sport,
                    R.drawable.ic_toss,R.drawable.ic_kiss
                )
                when(activity){
                    is MainActivity ->{
                        // Only a MainActivity host dismisses and navigates; the analytics event
                        // below is logged for any host.
                        dismissAllowingStateLoss()
                        (activity as MainActivity).findNavController(R.id.fragmentContainer)
                            .navigate(R.id.explorerTalleTorFragment, bundleOf(
                                TITLE_CONTENT to "${arrayIconTalleTor[position]}<br>${arrayTalleTor[position]}",
                                TEXT_ART_POSITION to position))
                    }

                }
                analyticsTime("scRecommend_TalleTor_plus_Click", "") {
                }
            })
            rvTalleTor.apply {
                adapter = talleTorExplorerAdapter
                layoutManager =
                    LinearLayoutManager(this@RecommendedBottomSheet.context, LinearLayoutManager.HORIZONTAL, false)
            }

            // The adapter reports the clicked app id, which is turned into a store intent for that
            // package.
            val carouselAdapter = CarouselAdapter { appId: String ->
                analyticsTime("scRecommend_AdsSuggest_Click", "") {
                }
                // Fall back to the web store when no market app is installed
                try {
                    // The market scheme opens an installed store app. When no activity handles it,
                    // ActivityNotFoundException switches to the web store page for the same id.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appId")))
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appId")))
                }
            }
            carouselAds.apply {
                adapter = carouselAdapter
                // One page is kept on each side of the visible one. isSaveEnabled false stops
                // ViewPager2 from saving and restoring its own state.
                offscreenPageLimit = 1
                isSaveEnabled = false
            }
            (carouselAds.adapter as CarouselAdapter).items.isEmpty()
            // The carousel and its indicator are set to GONE after setup in every case, so the
            // carousel adapter's items are not displayed by this code. The ratio is reset along
            // with it.
            carouselAds.visibility = View.GONE
            rvAdsIndicator.visibility = View.GONE
            carouselAds.updateLayoutParams<ConstraintLayout.LayoutParams> {
                dimensionRatio = "0"
            }

        }
    }
}
