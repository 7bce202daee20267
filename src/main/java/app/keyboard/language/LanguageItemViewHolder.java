/*
 * Keeps the LanguageItemBinding for one language row and passes the binding's root LinearLayout to
 * RecyclerView as the item view.
 */
package app.keyboard.language;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LanguageItemBinding;

public final class LanguageItemViewHolder extends RecyclerView.ViewHolder {
    public final LanguageItemBinding binding;

    public LanguageItemViewHolder(LanguageItemBinding languageItemBinding) {
        super((LinearLayout) languageItemBinding.root);
        this.binding = languageItemBinding;
    }
}
