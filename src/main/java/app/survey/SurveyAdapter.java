/*
 * Shows four fixed survey choices in a RecyclerView and tracks which ones are selected. The list
 * lives in an AsyncListDiffer that the constructor seeds. Each bound row gets a type 0
 * ClickHandler, which submits a new list with the tapped choice selected and the others cleared;
 * the differ then rebinds the changed rows. getSelectedItems reads the same current list, which
 * lets SurveyLogEffect report the choices.
 */
package app.survey;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.databinding.ImageTextBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.norletor.fonts.keyboard.stickers.theme.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyAdapter extends RecyclerView.Adapter {
    /**
     * The single source of the displayed list. ClickHandler reads it and replaces it through
     * submitList, and getItemCount and onBindViewHolder both index this list.
     */
    public final AsyncListDiffer differ;

    public SurveyAdapter() {
        SurveyDiffCallback diffCallback = new SurveyDiffCallback();
        this.differ = new AsyncListDiffer(this, diffCallback);

        // All four choices start unselected, so getSelectedItems is empty until the first tap.
        final SurveyOneModel[] elements = {
                new SurveyOneModel(R.drawable.bg_survey_one, "Chat", false),
                new SurveyOneModel(R.drawable.bg_survey_two, "Story", false),
                new SurveyOneModel(R.drawable.bg_survey_three, "Quote", false),
                new SurveyOneModel(R.drawable.bg_survey_four, "Post", false)
        };
        differ.submitList(kotlin.collections.CollectionsKt.listOf(elements));
    }

    /**
     * Returns a new list of the selected models in display order. Under ClickHandler's single
     * selection it holds zero or one item.
     */
    public final ArrayList getSelectedItems() {
        List currentList = differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        ArrayList selectedItems = new ArrayList<>();
        for (Object item : (Iterable) currentList) {
            if (((SurveyOneModel) item).selected) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    @Override
    public final int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SurveyViewHolder holder = (SurveyViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        SurveyOneModel model = (SurveyOneModel) differ.getCurrentList().get(position);
        ImageTextBinding binding = holder.binding;
        RequestBuilder load = Glide.with(binding.root.getContext()).load(model.drawableId);
        ImageView imageView = binding.image;
        load.into(imageView);
        TextView textView = binding.text;
        textView.setText(model.title);
        boolean isSelected = model.selected;
        // Selected state is set on both the image and the row, so drawables keyed on selection can
        // change with it.
        imageView.setSelected(isSelected);
        View root = binding.root;
        root.setSelected(isSelected);
        // The title is tinted primary when selected and neutral2 otherwise. Both branches set a
        // color, so a recycled row never keeps a stale tint.
        if (isSelected) {
            textView.setTextColor(root.getContext().getResources().getColor(R.color.primary));
        } else {
            textView.setTextColor(root.getContext().getResources().getColor(R.color.neutral2));
        }
        // A new handler per bind captures the model shown in this row, so a tap acts on exactly
        // that value.
        ClickHandler clickListener = new ClickHandler(0, this, model);
        root.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflated = com.applovin.impl.mediation.c.i.e(parent, R.layout.item_survey_one, parent, false);
        int id = R.id.ivSurvey;
        // Both child views are required; id is updated before each lookup so the error names the
        // one that was not found.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflated, R.id.ivSurvey);
        if (imageView != null) {
            id = R.id.tvSurvey;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflated, R.id.tvSurvey);
            if (textView != null) {
                ConstraintLayout root = (ConstraintLayout) inflated;
                ImageTextBinding binding = new ImageTextBinding(root, imageView, textView, 2);
                return new SurveyViewHolder(binding);
            }
        }
        // Thrown as NullPointerException with the resource name of the missing view.
        String message = "Missing required view with ID: ".concat(inflated.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
