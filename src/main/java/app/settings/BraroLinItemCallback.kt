package app.settings

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/** Diffs BraroLinModel rows: the same row holds the same config; its contents also match the selection. */
class BraroLinItemCallback : DiffUtil.ItemCallback<BraroLinModel>() {
    override fun areItemsTheSame(oldItem: BraroLinModel, newItem: BraroLinModel): Boolean = oldItem.config === newItem.config

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: BraroLinModel, newItem: BraroLinModel): Boolean = oldItem == newItem
}
