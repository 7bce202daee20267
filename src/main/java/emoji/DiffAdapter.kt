package emoji

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the emoji panel's lists: the list lives in an AsyncListDiffer (made on first use by
 * EmojiDifferFactory) that diffs each submitted list with [diffCallback].
 */
abstract class DiffAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val differ: Lazy<AsyncListDiffer<*>> = lazy(EmojiDifferFactory(this))

    abstract fun diffCallback(): DiffUtil.ItemCallback<Any>

    /** The list shown now. */
    val currentList: List<Any?> get() = differ.value.currentList

    override fun getItemCount(): Int = currentList.size
}
