/*
 * Builds a keyboard panel whose only content is a RecyclerView of FontContentAdapter items in a
 * two-column vertical grid. createBinding inflates the layout, attaches it and checks that the
 * list view exists. setUpBinding then installs the adapter and layout manager once and leaves them
 * in place on later calls.
 */
package com.norletor.phonekeyboard.keyboard.draritor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.callbacks.SwitchCallback
import app.lambda.FontContentAdapter
import com.norletor.fonts.keyboard.stickers.theme.R
import databinding.SpecialFontBinding
import keyboard.HiltViewBindingFragment

class DrariTorKeyboard(
    context: Context,
    attrs: AttributeSet
): HiltViewBindingFragment<ViewBinding>(context, attrs) {

    /**
     * Stays null until the first setUpBinding with a binding present; that non-null value is what
     * stops the list being set up again.
     */
    var contentAdapter: FontContentAdapter? = null

    override fun setUpBinding() {
        (binding as SpecialFontBinding?)?.let { binding ->
            if (contentAdapter == null) {
                // Building the adapter only when none exists keeps the same adapter, and whatever
                // it holds, across repeated setup calls.
                contentAdapter = FontContentAdapter(SwitchCallback(this, 8))
                binding.rvContentFont.adapter = contentAdapter
                // Two spans, vertical, not reversed: items fill rows of two from the top.
                binding.rvContentFont.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            }
        }
    }

    override fun createBinding(): ViewBinding {
        // Inflating with attachToRoot false and then calling addView attaches the root exactly
        // once.
        val root = LayoutInflater.from(context).inflate(R.layout.keyboard_special_font, this, false)
        addView(root)
        val rvContentFont = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rvContentFont)
        // Failing here with the resource name makes a layout without rvContentFont break at
        // creation, not later in setUpBinding.
        if (rvContentFont == null) {
            val resourceName = root.resources.getResourceName(R.id.rvContentFont)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return SpecialFontBinding(root as LinearLayout, rvContentFont)
    }
}
