/*
 * Feeds a three-page onboarding pager in which position i takes the image and the text resource at
 * index i of two parallel fixed lists. onCreateViewHolder inflates the page layout, looks up its
 * image and title views, and throws if either is missing. onBindViewHolder loads the image through
 * Glide with default placeholder options and sets the title text from the application-wide
 * context.
 */
package onboarding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import bindings.ImageTextBinding;

import com.applovin.impl.mediation.c.i;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.norletor.fonts.keyboard.stickers.theme.R;
import com.norletor.phonekeyboard.MainApplication;

import app.AppContext;

import app.image.Placeholders;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

/**
 * Adapter for the onboarding pager: binds images and texts.
 */
public final class OnboardingAdapter extends RecyclerView.Adapter {

    /**
     * Kept in step with textResIds: index i of each list belongs to page i, and both hold Integer
     * resource ids.
     */
    public final List imageResIds;
    
    public final List textResIds;

    public OnboardingAdapter() {
        imageResIds = CollectionsKt.listOf(new Integer[]{R.drawable.bg_onboarding_1, R.drawable.bg_onboarding_2, R.drawable.bg_onboarding_3});
        textResIds = CollectionsKt.listOf(new Integer[]{R.string.onboarding_text_1, R.string.onboarding_text_2, R.string.onboarding_text_3});
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Fixed at 3 to match both lists. If either list had fewer than 3 entries, get(i) in
        // onBindViewHolder would throw; extra entries would never be shown.
        return 3;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OnboardingViewHolder onboardingViewHolder = (OnboardingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(onboardingViewHolder, "holder");
        ImageTextBinding binding = onboardingViewHolder.binding;
        Context context = binding.root.getContext();
        // The image request is tied to the item view's context.
        RequestManager requestManager = Glide.with(context);
        // The default options are applied on every bind to this RequestManager, before the load
        // below is built.
        requestManager.applyDefaultRequestOptions(Placeholders.defaults());
        requestManager.load((Integer) this.imageResIds.get(i)).into(binding.image);
        AppContext appContext = MainApplication.defaults;
        // The title is resolved through AppContext.getContext(), not the view's context; intValue
        // unboxes the stored Integer id.
        binding.title.setText(AppContext.getContext().getText(((Number) this.textResIds.get(i)).intValue()));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = i.e(viewGroup, R.layout.item_pager_onboarding, viewGroup, false);
        // id tracks which view is being looked up, so the exception below names the first missing
        // one: ivImage is checked first, then tvTitle.
        int id = R.id.ivImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivImage);
        if (imageView != null) {
            id = R.id.tvTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
            if (textView != null) {
                // The root is cast to ConstraintLayout, so the layout's root element must be one;
                // the final 1 is passed unchanged to ImageTextBinding.
                return new OnboardingViewHolder(new ImageTextBinding((ConstraintLayout) inflate, imageView, textView, 1));
            }
        }
        // Reached when either child view is missing; getResourceName turns the id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
