/*
 * Immutable survey choice made of a drawable resource, a title and a selected flag. Equality
 * covers all three, which lets lists of choices be diffed and matched by content.
 */
package app.survey;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyOneModel {
    public final int drawableId;
    public final String title;
    public final boolean selected;

    public SurveyOneModel(int drawableId, String title, boolean selected) {
        this.drawableId = drawableId;
        this.title = title;
        this.selected = selected;
    }

    /**
     * Returns a copy with the same drawable and title and the given selected flag, leaving the
     * original untouched. A null title throws.
     */
    public static SurveyOneModel withSelected(SurveyOneModel surveyOneModel, boolean z) {
        String str = surveyOneModel.title;
        Intrinsics.checkNotNullParameter(str, "title");
        return new SurveyOneModel(surveyOneModel.drawableId, str, z);
    }

    @Override
    public final boolean equals(Object obj) {
        // Two models are equal only when drawable, title and selected all match, so one choice in
        // its selected and unselected forms compares unequal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SurveyOneModel)) {
            return false;
        }
        SurveyOneModel surveyOneModel = (SurveyOneModel) obj;
        if (this.drawableId != surveyOneModel.drawableId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, surveyOneModel.title)) {
            return false;
        }
        return this.selected == surveyOneModel.selected;
    }

    @Override
    public final int hashCode() {
        // Draws on all three fields that equals uses, so models that are equal also hash equally.
        return Boolean.hashCode(this.selected) + androidx.camera.core.impl.g.c(this.title, Integer.hashCode(this.drawableId) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SurveyOneModel(drawableId=");
        sb.append(this.drawableId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", isSelected=");
        return androidx.camera.core.impl.g.p(sb, this.selected, ')');
    }
}
