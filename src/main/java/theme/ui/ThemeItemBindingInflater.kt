/*
 * Inflates item_home_theme_v2 by hand into an ItemHomeThemeV2Binding whose root is a
 * SwipeRefreshLayout holding one required RecyclerView.
 */
package theme.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.databinding.ItemHomeThemeV2Binding

/** Inflates [ItemHomeThemeV2Binding] with the given parameters. */
internal object ThemeItemBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemHomeThemeV2Binding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemHomeThemeV2Binding {
        // The view is inflated detached, so the returned root is always the inflated view. When
        // requested it is added to the parent manually.
        val view = inflater.inflate(R.layout.item_home_theme_v2, parent, false)
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent!!.addView(view)
        }
        // A layout without a recyclerView child fails here with the resource name in the message.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(R.id.recyclerView)}"
                )
        return ItemHomeThemeV2Binding(
            view as SwipeRefreshLayout,
            recyclerView
        )
    }
}
