package app.language;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LanguageRowBinding;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final LanguageRowBinding binding;

    /**
     * The root must be a LinearLayout. The binding stays attached so onBindViewHolder can reach
     * the row's child views.
     */
    public LanguageViewHolder(LanguageRowBinding languageRowBinding) {
        super((LinearLayout) languageRowBinding.root);
        this.binding = languageRowBinding;
    }
}
