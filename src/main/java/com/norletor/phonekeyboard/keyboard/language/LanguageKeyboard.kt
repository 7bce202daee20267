/*
 * Shows the languages stored in AppPreferences.addedLanguage2 and marks each row whose keyboardId
 * equals AppPreferences.currentKeyboardId. A nested adapter keeps a snapshot of that list and id.
 * A row tap goes to the panel's onLanguageClick, which forwards it to the lambda given to
 * setOnLanguageClick. The rows only change when loadLanguages runs, from setupRecyclerView, show
 * or an outside call, so preference changes stay unseen until then.
 */
package com.norletor.phonekeyboard.keyboard.language

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.AppPreferences
import app.image.LanguageItem
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.fonts.keyboard.stickers.theme.databinding.KeyboardLanguageBinding
import keyboard.HiltViewBindingFragment

/**
 * The keyboard's language panel: the languages the user added in the app, the current one
 * marked; a tap hands the language to the listener set by setOnLanguageClick (the service
 * switches the key layout to it).
 */
class LanguageKeyboard(
    context: Context,
    attrs: AttributeSet?,
) : HiltViewBindingFragment<KeyboardLanguageBinding>(context, attrs) {

    /**
     * Only one listener is held: a later setOnLanguageClick replaces it, and until one is set a
     * tap does nothing.
     */
    private var onLanguageClickListener: ((LanguageItem) -> Unit)? = null
    /**
     * Built with the panel, before any binding exists, so loadLanguages can submit to it even
     * before the list view is set up.
     */
    private val languageAdapter = LanguageRowAdapter(this)

    fun setOnLanguageClick(listener: (LanguageItem) -> Unit) {
        onLanguageClickListener = listener
    }

    /**
     * Called by the adapter's rows with the item bound to the tapped row.
     */
    fun onLanguageClick(item: LanguageItem) {
        onLanguageClickListener?.invoke(item)
    }

    /** Brings the panel up with the languages as they are now. */
    fun show() {
        visibility = View.VISIBLE
        loadLanguages()
    }

    /** Reads the added languages and the current layout again. */
    fun loadLanguages() {
        // Both values are read in the same call, so the mark always matches the list it is shown
        // on.
        languageAdapter.submit(AppPreferences.addedLanguage2, AppPreferences.currentKeyboardId)
    }

    override fun createBinding(): KeyboardLanguageBinding {
        val view = LayoutInflater.from(context).inflate(R.layout.keyboard_language, this, false)
        addView(view)
        return KeyboardLanguageBinding.bind(view)
    }

    override fun setupRecyclerView() {
        binding?.rvKeyboardLanguage?.let {
            it.adapter = languageAdapter
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        // Loads right after the adapter is attached, so the list is filled without waiting for
        // show.
        loadLanguages()
    }

    private class LanguageRowAdapter(private val panel: LanguageKeyboard) :
        RecyclerView.Adapter<LanguageRowAdapter.Row>() {
        private var languages: List<LanguageItem> = emptyList()
        /**
         * Starts at 0, but the list is empty then, so no row is compared against it.
         */
        private var currentKeyboardId = 0

        class Row(view: View) : RecyclerView.ViewHolder(view) {
            val selected: ImageView = view.findViewById(R.id.ivSelected)
            val name: TextView = view.findViewById(R.id.tvLanguage)
        }

        fun submit(items: List<LanguageItem>, current: Int) {
            // toList makes a new list, so later changes to the caller's list don't reach the rows
            // between notifications.
            languages = items.toList()
            currentKeyboardId = current
            // The whole list is redrawn, because a new current id can move the mark on any row.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
            Row(LayoutInflater.from(parent.context).inflate(R.layout.item_keyboard_language, parent, false))

        override fun getItemCount(): Int = languages.size

        override fun onBindViewHolder(holder: Row, position: Int) {
            val item = languages[position]
            holder.name.text = item.name
            // A row is marked only when its keyboardId matches: with current id 3, rows with ids 1
            // and 3 get the unselected and the selected icon. Two languages sharing that id would
            // both be marked.
            holder.selected.setImageResource(
                if (item.keyboardId == currentKeyboardId) R.drawable.iv_language_selected
                else R.drawable.iv_language_unselected,
            )
            // The listener is set on every bind, so a recycled row reports the item it now shows.
            holder.itemView.setOnClickListener { panel.onLanguageClick(item) }
        }
    }
}
