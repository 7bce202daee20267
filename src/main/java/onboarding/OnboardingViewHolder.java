package onboarding;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ImageTextBinding;

/** ViewHolder for a page of the onboarding pager. */
public final class OnboardingViewHolder extends RecyclerView.ViewHolder {

    public final ImageTextBinding binding;

    public OnboardingViewHolder(ImageTextBinding binding) {
        // The binding's root is the item view; the binding is kept so bind can reach the image and
        // title directly.
        super(binding.root);
        this.binding = binding;
    }
}
