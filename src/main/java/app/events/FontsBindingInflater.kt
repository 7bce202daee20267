/*
 * Inflates the fonts customization layout and builds its view binding after checking that the font
 * and text-color recyclers and two text views exist. The root must be a NestedScrollView. The two
 * text views are checked but not kept in the binding.
 */
package app.events

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.databinding.FragmentCustomizationFontsBinding

object FontsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentCustomizationFontsBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentCustomizationFontsBinding {
        // Inflated detached, then added by hand when attachToParent is set; a null parent in that
        // case fails at the !! assertion.
        val root = inflater.inflate(R.layout.fragment_customization_fonts, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // Id of the view checked last, reported when it is missing
        var missingId = R.id.rvFonts
        val rvFonts = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rvFonts)
        if (rvFonts != null) {
            missingId = R.id.rvTextColor
            val rvTextColor = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rvTextColor)
            if (rvTextColor != null) {
                missingId = R.id.tv_color
                if (ViewBindings.findChildViewById<TextView>(root, R.id.tv_color) != null) {
                    missingId = R.id.tv_font_options
                    if (ViewBindings.findChildViewById<TextView>(root, R.id.tv_font_options) != null) {
                        return FragmentCustomizationFontsBinding(
                            (root as NestedScrollView),
                            rvFonts,
                            rvTextColor
                        )
                    }
                }
            }
        }
        // Reached when any lookup fails. missingId then names the first view that was not found;
        // for example, it names tv_color when both recyclers exist but that text view does not.
        throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(missingId)}")
    }
}
