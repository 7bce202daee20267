/*
 * Inflates the search screen layout and builds its binding from the root plus ten child views.
 * Seventeen children are looked up by id in a fixed order. Seven of them (the three constraint
 * containers, llSearch, the toolbar, the suggestion list and the no-results text) are only checked
 * for presence and then dropped. The first missing child ends the call through missingView with a
 * NullPointerException naming its resource, so which id gets reported depends on this order.
 */
package ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.norletor.fonts.keyboard.stickers.theme.R
import databinding.FragmentSearchBinding

object FragmentSearchBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchBinding {
    private val FRAGMENT_SEARCH_LAYOUT_ID: Int = R.layout.fragment_search

    override fun invoke(
        layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): FragmentSearchBinding {
        // The layout is always inflated detached so that the layout root comes back; parent
        // supplies layout params only.
        val inflated: View = layoutInflater.inflate(FRAGMENT_SEARCH_LAYOUT_ID, parent, false)
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws.
            parent!!.addView(inflated)
        }
        val adId = R.id.adsContainerBottom
        val adsContainer: FrameLayout = ViewBindings.findChildViewById<FrameLayout?>(inflated, adId)
            ?: return missingView(inflated, adId)

        // This is a presence check only; the result is discarded and never reaches the binding.
        val clContainerId = R.id.clContainer
        ViewBindings.findChildViewById<ConstraintLayout?>(inflated, clContainerId)
            ?: return missingView(inflated, clContainerId)

        val clContentId = R.id.clContent
        ViewBindings.findChildViewById<ConstraintLayout?>(inflated, clContentId)
            ?: return missingView(inflated, clContentId)

        val clMainContainerId = R.id.clMainContainer
        ViewBindings.findChildViewById<ConstraintLayout?>(inflated, clMainContainerId)
            ?: return missingView(inflated, clMainContainerId)

        val etId = R.id.etSearch
        // Because the val is typed, the found view is cast on assignment. A view of another class
        // at this id throws a ClassCastException rather than the missing-view error.
        val etSearch: AppCompatEditText = ViewBindings.findChildViewById<AppCompatEditText?>(inflated, etId)
            ?: return missingView(inflated, etId)

        val ivBackId = R.id.ivBack
        val ivBack: ImageView = ViewBindings.findChildViewById<ImageView?>(inflated, ivBackId)
            ?: return missingView(inflated, ivBackId)

        val ivClearId = R.id.ivClear
        // Unlike ivBack, both this view and ivSearch must be AppCompatImageView in the layout.
        val ivClear: AppCompatImageView = ViewBindings.findChildViewById<AppCompatImageView?>(inflated, ivClearId)
            ?: return missingView(inflated, ivClearId)

        val ivSearchId = R.id.ivSearch
        val ivSearch: AppCompatImageView = ViewBindings.findChildViewById<AppCompatImageView?>(inflated, ivSearchId)
            ?: return missingView(inflated, ivSearchId)

        val llNoResultsId = R.id.llNoResults
        val llNoResults: LinearLayout = ViewBindings.findChildViewById<LinearLayout?>(inflated, llNoResultsId)
            ?: return missingView(inflated, llNoResultsId)

        val llSearchId = R.id.llSearch
        ViewBindings.findChildViewById<LinearLayout?>(inflated, llSearchId)
            ?: return missingView(inflated, llSearchId)

        val llToolbarId = R.id.llToolbar
        ViewBindings.findChildViewById<LinearLayout?>(inflated, llToolbarId)
            ?: return missingView(inflated, llToolbarId)

        val progressBarId = R.id.progressBar
        val progressBar: ProgressBar = ViewBindings.findChildViewById<ProgressBar?>(inflated, progressBarId)
            ?: return missingView(inflated, progressBarId)

        val rvHotThemeId = R.id.rvHotTheme
        val rvHotTheme: RecyclerView = ViewBindings.findChildViewById<RecyclerView?>(inflated, rvHotThemeId)
            ?: return missingView(inflated, rvHotThemeId)

        val rvSearchId = R.id.rvSearch
        val rvSearch: RecyclerView = ViewBindings.findChildViewById<RecyclerView?>(inflated, rvSearchId)
            ?: return missingView(inflated, rvSearchId)

        val rvSuggestionId = R.id.rvSuggestion
        ViewBindings.findChildViewById<RecyclerView?>(inflated, rvSuggestionId)
            ?: return missingView(inflated, rvSuggestionId)

        val tvNoResultsId = R.id.tvNoResults
        ViewBindings.findChildViewById<TextView?>(inflated, tvNoResultsId)
            ?: return missingView(inflated, tvNoResultsId)

        val tvSearchResultsId = R.id.tvSearchResults
        val tvSearchResults: TextView = ViewBindings.findChildViewById<TextView?>(inflated, tvSearchResultsId)
            ?: return missingView(inflated, tvSearchResultsId)

        // The root is cast only after every child lookup, so a missing child is reported before a
        // wrong root type. The root must be a ConstraintLayout.
        val root = inflated as ConstraintLayout
        // The arguments are positional and must follow FragmentSearchBinding's constructor order.
        // The two RecyclerViews share a type, as do the image views, so swapping them would still
        // compile.
        return FragmentSearchBinding(
            root,
            adsContainer,
            etSearch,
            ivBack,
            ivClear,
            ivSearch,
            llNoResults,
            progressBar,
            rvHotTheme,
            rvSearch,
            tvSearchResults
        )
    }

    /**
     * Returns Nothing so each lookup can use it after ?: as an early return. getResourceName turns
     * the id into a full resource name for the message.
     */
    private fun missingView(view: View, id: Int): Nothing {
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
