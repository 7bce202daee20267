/*
 * Shows two lists built from the saved input languages: the added ones, with the current keyboard
 * marked, and every other known language. [refreshLanguages] rebuilds both adapters from
 * AppPreferences each time it runs, and the rows pass their option to InputLanguageActionHandler
 * with a code for the list and the part that was tapped. The binding lives from onCreateView to
 * onDestroyView, and each method that needs it returns early when it is null.
 */
package com.norletor.phonekeyboard.presentation.inputlanguage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.AppPreferences
import app.image.LanguageItems
import app.image.NavigationErrors
import app.inputlanguage.InputLanguageActionHandler
import app.inputlanguage.InputLanguageBindingFactory
import app.language.LanguageOption
import com.norletor.fonts.keyboard.stickers.theme.R
import databinding.FragmentInputLanguageBinding

/**
 * The keyboard's input languages: the added ones (tap: make current; tap the mark: remove, while
 * more than one is added) and the others (tap: add and make current).
 */
class InputLanguageFragment : Fragment() {

    private var binding: FragmentInputLanguageBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = InputLanguageBindingFactory().invoke().invoke(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = binding ?: return
        viewBinding.ivBack.setOnClickListener { NavigationErrors.navigateBack(this) }
        viewBinding.rvLanguages.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvMoreLanguages.layoutManager = LinearLayoutManager(requireContext())
        refreshLanguages()
    }

    /** Rebuilds both lists from the saved languages and the current keyboard. */
    fun refreshLanguages() {
        val viewBinding = binding ?: return
        val added = AppPreferences.addedLanguage2
        val currentId = AppPreferences.currentKeyboardId
        // An added language is marked when its keyboardId is the current one; for example, added
        // en and fr with fr current give en unselected and fr selected.
        val addedOptions = added.map { LanguageOption(it, it.keyboardId == currentId) }
        // Known languages whose keyboardId matches no added one, all unselected, so no language is
        // in both lists.
        val moreOptions = LanguageItems.items
            .filter { item -> added.none { it.keyboardId == item.keyboardId } }
            .map { LanguageOption(it, false) }
        // With one added language the marks get no listener, so the last language can't be removed
        // from this list.
        val canRemove = added.size > 1
        viewBinding.rvLanguages.adapter = OptionAdapter(
            addedOptions,
            onClick = InputLanguageActionHandler(this, 1),
            onMarkClick = if (canRemove) { option ->
                InputLanguageActionHandler(this, if (option.selected) 0 else 2).invoke(option)
            } else null,
        )
        viewBinding.rvMoreLanguages.adapter = OptionAdapter(
            moreOptions,
            onClick = InputLanguageActionHandler(this, 3),
            onMarkClick = null,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so that a later refreshLanguages call finds no binding and does nothing.
        binding = null
    }

    /** Rows of item_keyboard_language: the layout's name and a selected/unselected mark. */
    private class OptionAdapter(
        private val options: List<LanguageOption>,
        private val onClick: (LanguageOption) -> Unit,
        private val onMarkClick: ((LanguageOption) -> Unit)?,
    ) : RecyclerView.Adapter<OptionAdapter.Holder>() {

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(R.id.tvLanguage)
            val mark: ImageView = view.findViewById(R.id.ivSelected)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_keyboard_language, parent, false))

        /**
         * Reads its option by position from the fixed list given to the adapter; a new list needs
         * a new adapter, as refreshLanguages does.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val option = options[position]
            holder.name.text = option.item.name
            holder.mark.setImageResource(
                if (option.selected) R.drawable.iv_language_selected else R.drawable.iv_language_unselected
            )
            holder.itemView.setOnClickListener { onClick(option) }
            val markClick = onMarkClick
            // Null clears any listener that a recycled holder may keep from an earlier bind.
            holder.mark.setOnClickListener(if (markClick != null) View.OnClickListener { markClick(option) } else null)
        }

        override fun getItemCount(): Int = options.size
    }
}
