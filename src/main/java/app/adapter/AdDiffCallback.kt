/*
 * Tells a RecyclerView diff whether two entries are the same row. It keys on the payload's class
 * and the current ad view. For keyboards and Giphy or Pexels media it also compares the id and
 * whether the adapter's keyboard or media list holds the payload. Contents are compared with
 * equals.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.norletor.phonekeyboard.data.remote.model.GiphyModel
import app.giphy.model.PexelsModel
import app.adapter.AdItem as AdModel2
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

internal class AdDiffCallback(private val mAdAdapter: AdAdapter) : DiffUtil.ItemCallback<AdModel2>() {
    override fun areItemsTheSame(oldItem: AdModel2, newItem: AdModel2): Boolean {
        if (oldItem.data?.javaClass != newItem.data?.javaClass) return false
        // Compares the views the flows currently hold, not the flows themselves.
        if (oldItem.adCallback?.value as View? != newItem.adCallback?.value as View?) return false

        if (oldItem.data?.javaClass == KeyboardModel::class.java) {
            val kbd0 = oldItem.data as KeyboardModel
            val kbd1 = newItem.data as KeyboardModel
            if (kbd0.id != kbd1.id) return false

            // Membership in the adapter's list must also match, so a row that moved into or out of
            // that list counts as a different item.
            if (mAdAdapter.keyboardItems.contains(oldItem.data) != mAdAdapter.keyboardItems.contains(newItem.data)) {
                return false
            }
        } else if (oldItem.data?.javaClass == GiphyModel::class.java) {
            val gf0 = oldItem.data as GiphyModel
            val gf1 = newItem.data as GiphyModel
            if (gf0.id != gf1.id) return false

            if (mAdAdapter.mediaItems.contains(oldItem.data) != mAdAdapter.mediaItems.contains(newItem.data)) return false
        } else if (oldItem.data?.javaClass == PexelsModel::class.java) {
            val gf0 = oldItem.data as PexelsModel
            val gf1 = newItem.data as PexelsModel
            if (gf0.id != gf1.id) return false

            if (mAdAdapter.mediaItems.contains(oldItem.data) != mAdAdapter.mediaItems.contains(newItem.data)) return false
        } else {
            // Any other payload type, including null data on both sides, is matched by the
            // callback reference alone.
            return oldItem.adCallback == newItem.adCallback
        }

        return true
    }

    override fun areContentsTheSame(oldItem: AdModel2, newItem: AdModel2): Boolean {
        return oldItem == newItem
    }

}
