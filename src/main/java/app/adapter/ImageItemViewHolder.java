/*
 * Wraps an ImageItemBinding as a RecyclerView holder, using its root as the item view and keeping
 * the binding.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ImageItemBinding;

public final class ImageItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageItemBinding binding;

    public ImageItemViewHolder(ImageItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
