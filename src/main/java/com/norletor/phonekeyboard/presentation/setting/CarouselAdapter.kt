package com.norletor.phonekeyboard.presentation.setting

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Pages of suggested apps, one store id ([items]) per page; a tap passes the id to [onClick].
 */
class CarouselAdapter(
    private val onClick: (String) -> Unit,
) : RecyclerView.Adapter<CarouselAdapter.Holder>() {

    /** The store ids of the suggested apps; none until the suggestions are set. */
    var items: List<String> = emptyList()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
        }
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val appId = items[position]
        holder.text.text = appId
        holder.text.setOnClickListener { onClick(appId) }
    }

    override fun getItemCount(): Int = items.size
}
