/*
 * Builds the view binding for the language screen. It inflates fragment_language, attaches it to
 * the parent only when asked, and looks up each required child by id. If any child is absent it
 * fails with that id's resource name; otherwise it wraps the root and the found views in a
 * FragmentLanguageBinding.
 */
package app.language

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.norletor.fonts.keyboard.stickers.theme.R
import databinding.FragmentLanguageBinding

object FragmentLanguageInflater : (
    LayoutInflater,
    ViewGroup?,
    Boolean
) -> FragmentLanguageBinding {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attach: Boolean): FragmentLanguageBinding {
        // The view is inflated with attachToRoot set to false, so the only attachment is the
        // explicit addView below when attach is true.
        val view = layoutInflater.inflate(R.layout.fragment_language, viewGroup, false)

        if (attach) {
            // viewGroup must be non-null whenever attach is true, otherwise this throws.
            viewGroup!!.addView(view)
        }

        // The lookups run one after another, so only the first missing view is reported.
        val adsContainer = ViewBindings.findChildViewById<FrameLayout?>(view, R.id.ads_container)
        if (adsContainer == null) {
            // getResourceName gives the full name of the id, so the message points at the exact
            // layout entry.
            val missingId =
                view.resources.getResourceName(R.id.ads_container)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }


        val ivBack = ViewBindings.findChildViewById<FrameLayout?>(view, R.id.iv_back)
        if (ivBack == null) {
            val missingId = view.resources.getResourceName(R.id.iv_back)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }


        val llHeader = ViewBindings.findChildViewById<LinearLayout?>(view, R.id.ll_header)
        if (llHeader == null) {
            val missingId = view.resources.getResourceName(R.id.ll_header)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }


        val rvLanguage = ViewBindings.findChildViewById<RecyclerView?>(view, R.id.rv_language)
        if (rvLanguage == null) {
            val missingId = view.resources.getResourceName(R.id.rv_language)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }


        val tvSave = ViewBindings.findChildViewById<FrameLayout?>(view, R.id.tv_save)
        if (tvSave == null) {
            val missingId = view.resources.getResourceName(R.id.tv_save)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        // The cast requires the layout's top-level view to be a ConstraintLayout; any other root
        // throws ClassCastException.
        return FragmentLanguageBinding(
            view as ConstraintLayout,
            adsContainer,
            ivBack,
            rvLanguage,
            tvSave
        )
    }
}
