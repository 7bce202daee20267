/*
 * Wraps a ThemeItemBinding as a RecyclerView holder, using its root as the item view and keeping
 * the binding.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ThemeItemBinding;

public final class ThemeItemViewHolder extends RecyclerView.ViewHolder {
    public final ThemeItemBinding binding;

    public ThemeItemViewHolder(ThemeItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
