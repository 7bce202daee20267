package app.drawtext

import androidx.recyclerview.widget.RecyclerView
import bindings.ColorItemBinding

/** A row of the draw-text colour list, holding its binding. */
class ColorItemViewHolder(@JvmField val binding: ColorItemBinding) : RecyclerView.ViewHolder(binding.root)
