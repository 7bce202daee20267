/*
 * Tells AsyncListDiffer how to compare survey choices. Both the identity check and the content
 * check use full SurveyOneModel equality, so drawable, title and selected flag must all match.
 */
package app.survey;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        SurveyOneModel oldItem = (SurveyOneModel) obj;
        SurveyOneModel newItem = (SurveyOneModel) obj2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        SurveyOneModel oldItem = (SurveyOneModel) obj;
        SurveyOneModel newItem = (SurveyOneModel) obj2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // The same comparison as areContentsTheSame, so any difference in the three fields counts
        // as a different item.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
