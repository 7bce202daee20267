/*
 * Holds a row's ImageTextBinding so SurveyAdapter can rebind its image and text; the binding's
 * root becomes the item view.
 */
package app.survey;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageTextBinding;

public final class SurveyViewHolder extends RecyclerView.ViewHolder {
    public final ImageTextBinding binding;

    public SurveyViewHolder(ImageTextBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
