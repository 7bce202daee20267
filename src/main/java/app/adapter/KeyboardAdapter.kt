package app.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindings.AdItemBinding

/** The ad row of the theme lists. */
object KeyboardAdapter {
    class Holder(val binding: AdItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /** Shows [view] as this row's ad, or an empty row while the slot holds none. */
        fun onBindAdData(view: View?) {
            binding.root.removeAllViews()
            if (view != null) {
                (view.parent as? ViewGroup)?.removeView(view)
                binding.root.addView(view)
            }
        }
    }
}
