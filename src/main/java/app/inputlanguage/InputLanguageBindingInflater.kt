/*
 * Inflates the input-language fragment layout and builds its binding, checking first that every
 * required child view exists. Children are looked up in a fixed order, and the first absent one
 * stops the search and is named in the thrown exception.
 */
package app.inputlanguage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.norletor.fonts.keyboard.stickers.theme.R
import databinding.FragmentInputLanguageBinding

object InputLanguageBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentInputLanguageBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentInputLanguageBinding {
        // Inflated unattached; attaching is done by hand below only when p3 is true, and then p2
        // must be non-null or the !! throws.
        val root: View = p1.inflate(R.layout.fragment_input_language, p2, false)
        if (p3) {
            p2!!.addView(root)
        }
        // Id of the first required child that is missing, used for the error message
        var missingId = R.id.ivBack
        val ivBack = ViewBindings.findChildViewById<ImageView>(root, R.id.ivBack)
        if (ivBack != null) {
            missingId = R.id.rvLanguages
            val rvLanguages = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rvLanguages)
            if (rvLanguages != null) {
                missingId = R.id.rvMoreLanguages
                val rvMoreLanguages = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rvMoreLanguages)
                if (rvMoreLanguages != null) {
                    missingId = R.id.toolbar
                    // toolbar, tvMoreLanguage and tvSelectedLanguages are only checked for
                    // presence; the binding keeps just the root, ivBack, rvLanguages and
                    // rvMoreLanguages.
                    if (ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.toolbar) != null) {
                        missingId = R.id.tvMoreLanguage
                        if (ViewBindings.findChildViewById<TextView>(root, R.id.tvMoreLanguage) != null) {
                            missingId = R.id.tvSelectedLanguages
                            if (ViewBindings.findChildViewById<TextView>(root, R.id.tvSelectedLanguages) != null) {
                                // The root must be a LinearLayout, otherwise the cast throws
                                // ClassCastException.
                                return FragmentInputLanguageBinding(root as LinearLayout, ivBack, rvLanguages, rvMoreLanguages)
                            }
                        }
                    }
                }
            }
        }
        // Example: with rvLanguages absent, missingId is still R.id.rvLanguages, so the message
        // names that entry.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
