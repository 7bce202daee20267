package app.survey;

import androidx.recyclerview.widget.DiffUtil;

import app.logging2.d0_2;

/**
 * Both checks use full equality. A change in selected therefore counts as a different item, so the
 * diff reports a removal plus an insertion rather than a content change.
 */
public final class SurveyDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        SurveyOneModel oldItem = (SurveyOneModel) obj;
        SurveyOneModel newItem = (SurveyOneModel) obj2;
        d0_2.l(oldItem, "oldItem");
        d0_2.l(newItem, "newItem");
        return d0_2.e(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        SurveyOneModel oldItem = (SurveyOneModel) obj;
        SurveyOneModel newItem = (SurveyOneModel) obj2;
        d0_2.l(oldItem, "oldItem");
        d0_2.l(newItem, "newItem");
        return d0_2.e(oldItem, newItem);
    }
}
