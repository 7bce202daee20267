package emoji

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import databinding.EmojiItemBinding

/** The emoji of the tab shown; a tap hands the emoji's text to [onEmojiClick] (typed into the editor). */
class EmojiAdapter(private val onEmojiClick: (Any?) -> Any?) : DiffAdapter() {

    class EmojiHolder(val binding: EmojiItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun diffCallback(): DiffUtil.ItemCallback<Any> = EmojiDiff

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        EmojiHolder(EmojiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val emoji = currentList[position] as String
        val binding = (holder as EmojiHolder).binding
        EmojiTextBinder(emoji, binding)
        binding.root.setOnClickListener { onEmojiClick(emoji) }
    }

    private object EmojiDiff : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}
