/*
 * Tells the grid layout how many columns each list position spans, using the view type reported by
 * the adapter on the fragment's theme list.
 */
package themedetail;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norletor.phonekeyboard.presentation.themedetail.ThemeDetailFragment;
import com.norletor.phonekeyboard.service.keyboard.model.AdModel;

import databinding.FragmentThemeDetailBinding;

public final class AdSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    /**
     * Read on every lookup, so the result always follows whichever binding and adapter the
     * fragment currently holds.
     */
    public final ThemeDetailFragment fragment;

    public AdSpanSizeLookup(ThemeDetailFragment fragment) {
        this.fragment = fragment;
    }

    // Ads take the full row, other items one column
    @Override
    public final int getSpanSize(int index) {
        ThemeDetailFragment component = this.fragment;
        FragmentThemeDetailBinding binding = (FragmentThemeDetailBinding) component.binding;
        RecyclerView recyclerView;
        RecyclerView.Adapter adapter;

        // Any missing link (no binding once the view is gone, no list, or no adapter) falls back
        // to one column; an item whose view type equals the ad type returns 2.
        if (binding != null &&
                (recyclerView = binding.rvThemes) != null &&
                (adapter = recyclerView.getAdapter()) != null &&
                adapter.getItemViewType(index) == AdModel.Companion.getTYPE_AD()) {
            return 2;
        }
        return 1;
    }
}
