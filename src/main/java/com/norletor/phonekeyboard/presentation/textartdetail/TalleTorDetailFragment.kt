package com.norletor.phonekeyboard.presentation.textartdetail

import app.logging.TEXT_ART_POSITION
import app.logging.TITLE_CONTENT
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.talletor.detail.CategorySelectedLambda
import app.talletor.detail.DetailClickListener
import app.talletor.detail.NativeAdOrBackLambda
import com.norletor.fonts.keyboard.stickers.theme.databinding.FragmentTalleTorDetailBinding
import com.norletor.phonekeyboard.keyboard.imagetext.ImageTextCategories

/**
 * Detail of one kaomoji or text-art pack (arguments "data_key": the category, "key_type": true for
 * kaomoji; or, as the explorer, TEXT_ART_POSITION and TITLE_CONTENT): its texts, an inline ad, the other packs of the same kind and "Try it now".
 */
class TalleTorDetailFragment : Fragment() {

    var binding: FragmentTalleTorDetailBinding? = null

    /** True for a kaomoji pack, false for text art. */
    var isKaomoji = false

    /** The pack shown; null until the arguments are read. */
    var selectedCategory: ImageTextCategories? = null

    /** Set by the first back press of a deep-linked screen; a second one within 5 s exits. */
    var backPressed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isKaomoji = arguments?.getBoolean("key_type") ?: false
        @Suppress("DEPRECATION")
        selectedCategory = arguments?.getSerializable("data_key") as? ImageTextCategories
        // Opened as the text-art explorer (TITLE_CONTENT "icon<br>title", TEXT_ART_POSITION): the
        // explorer category at that position, under that title.
        val position = arguments?.getInt(TEXT_ART_POSITION, -1) ?: -1
        if (selectedCategory == null && position >= 0) {
            selectedCategory = ImageTextCategories.getExplorerCategories().getOrNull(position)?.let { category ->
                category.copy(textTitle = arguments?.getString(TITLE_CONTENT)?.substringAfter("<br>") ?: category.textTitle)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = FragmentTalleTorDetailBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackCallback() }
        val viewBinding = binding ?: return
        val category = selectedCategory
        viewBinding.tvTitle.text = category?.textTitle ?: category?.category.orEmpty()
        viewBinding.rvTexts.layoutManager = GridLayoutManager(requireContext(), if (isKaomoji) 2 else 1)
        // A tap on one of the pack's texts tries the pack, as "Try it now" does.
        viewBinding.rvTexts.adapter = TextAdapter(category?.texts.orEmpty()) { DetailClickListener(this, 2).onClick(viewBinding.tryItNow) }

        val packs = if (isKaomoji) ImageTextCategories.getCategories() else ImageTextCategories.getTalleTorCategories()
        val others = packs.filter { it.category != category?.category }
        // Kind 1 reopens the detail as kaomoji (key_type true); a text-art pack opens the next one
        // as text art (key_type false).
        val openPack = CategorySelectedLambda(this, if (isKaomoji) 1 else 2)
        viewBinding.rvMore.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvMore.adapter = TextAdapter(others.map { it.textTitle ?: it.category }) { position ->
            openPack(others[position])
        }

        viewBinding.btnBack.setOnClickListener(DetailClickListener(this, 0))
        viewBinding.btnHome.setOnClickListener(DetailClickListener(this, 1))
        viewBinding.tryItNow.setOnClickListener(DetailClickListener(this, 2))
        viewBinding.adContainer.removeAllViews()
        viewBinding.adContainer.addView(NativeAdOrBackLambda(this, 1).invoke() as View)
    }

    /** Back: the back interstitial, or the exit flow for a deep-linked screen. */
    fun onBackCallback() {
        NativeAdOrBackLambda(this, 0).invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** One line of text per item; a tap reports the item's position. */
    private class TextAdapter(
        private val items: List<String>,
        private val onClick: (Int) -> Unit,
    ) : RecyclerView.Adapter<TextAdapter.Holder>() {

        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val text = TextView(parent.context).apply {
                gravity = Gravity.CENTER
                val padding = (12 * parent.resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
            }
            return Holder(text)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.text.text = items[position]
            holder.text.setOnClickListener { onClick(holder.bindingAdapterPosition) }
        }

        override fun getItemCount(): Int = items.size
    }
}
