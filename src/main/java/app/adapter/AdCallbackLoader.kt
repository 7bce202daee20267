/*
 * Binds ad views into a list row: each view the item's flow emits goes to the holder, and a null
 * flow does nothing.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdItem as AdModel2
import kotlinx.coroutines.flow.collectLatest

internal object AdCallbackLoader {
    suspend fun load(item: AdModel2, holder: RecyclerView.ViewHolder) {
        item.adCallback?.collectLatest { view ->
            (holder as KeyboardAdapter.Holder).onBindAdData(view)
        }
    }
}
