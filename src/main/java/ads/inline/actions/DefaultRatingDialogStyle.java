/*
 * Holds the fixed texts, star icon and colours for the rating dialog. RatingDialog creates one in
 * its constructor and reads it in onCreate to fill the title, the submit button, the rating bar,
 * the Lottie tint and the close controls. Every field is final and set to a constant, so all
 * instances are equal and share one hash code. equals, hashCode and toString each cover the same
 * eleven fields, so a new field has to be added to all three to keep them consistent.
 */
package ads.inline.actions;

import android.graphics.Color;

import com.norletor.fonts.keyboard.stickers.theme.R;

import kotlin.jvm.internal.Intrinsics;

import hashing.LogHelper;

public final class DefaultRatingDialogStyle {
    /**
     * RatingDialog applies this as the text colour of the title, the submit button and the
     * pointing label, and as the tint of the close icon and close text. The submit button's text
     * colour is then overwritten by rateUsButtonContentColor.
     */
    public final int contentColor;
    public final int rateUsButtonColor;
    public final int rateUsButtonContentColor;
    public final String defaultTitle = "How Do You Feel";
    public final String defaultButtonText = "Rate Us";
    /**
     * Only stored and compared here. RatingDialog.RatingDialogListener tests the literal 4 rather
     * than reading this field, so changing this value alone does not move the negative cut-off.
     */
    public final int feedbackInsteadThreshold = 4;
    public final String positiveTitle = "We're glad you like it";
    public final String positiveButtonText = "Rate Us";
    public final String negativeTitle = "We're sorry to hear that";
    public final String negativeButtonText = "Please tell us what's wrong";
    public final int starDrawable = R.drawable.ic_star_selectable;

    /**
     * Colours are packed ARGB ints, as Color and setTextColor use them: -16777216 is 0xFF000000,
     * opaque black, and -1 is 0xFFFFFFFF, opaque white. parseColor turns the hex string into an
     * opaque int and would throw IllegalArgumentException on a malformed string.
     */
    public DefaultRatingDialogStyle() {
        int parseColor = Color.parseColor("#445DE2");
        this.contentColor = -16777216;
        this.rateUsButtonColor = parseColor;
        this.rateUsButtonContentColor = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DefaultRatingDialogStyle)) {
                return false;
            }
            DefaultRatingDialogStyle defaultRatingDialogStyle = (DefaultRatingDialogStyle) obj;
            if (!Intrinsics.areEqual(this.defaultTitle, defaultRatingDialogStyle.defaultTitle)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.defaultButtonText, defaultRatingDialogStyle.defaultButtonText)) {
                return false;
            }
            if (this.feedbackInsteadThreshold != defaultRatingDialogStyle.feedbackInsteadThreshold) {
                return false;
            }
            if (!Intrinsics.areEqual(this.positiveTitle, defaultRatingDialogStyle.positiveTitle)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.positiveButtonText, defaultRatingDialogStyle.positiveButtonText)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.negativeTitle, defaultRatingDialogStyle.negativeTitle)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.negativeButtonText, defaultRatingDialogStyle.negativeButtonText)) {
                return false;
            }
            if (this.starDrawable != defaultRatingDialogStyle.starDrawable) {
                return false;
            }
            if (this.contentColor != defaultRatingDialogStyle.contentColor) {
                return false;
            }
            if (this.rateUsButtonColor != defaultRatingDialogStyle.rateUsButtonColor) {
                return false;
            }
            return this.rateUsButtonContentColor == defaultRatingDialogStyle.rateUsButtonContentColor;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.rateUsButtonContentColor) + LogHelper.combine(this.rateUsButtonColor, LogHelper.combine(this.contentColor, LogHelper.combine(this.starDrawable, androidx.camera.core.impl.g.c(this.negativeButtonText, androidx.camera.core.impl.g.c(this.negativeTitle, androidx.camera.core.impl.g.c(this.positiveButtonText, androidx.camera.core.impl.g.c(this.positiveTitle, LogHelper.combine(this.feedbackInsteadThreshold, androidx.camera.core.impl.g.c(this.defaultButtonText, this.defaultTitle.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DefaultRatingDialogStyle(defaultTitle=");
        sb.append(this.defaultTitle);
        sb.append(", defaultButtonText=");
        sb.append(this.defaultButtonText);
        sb.append(", feedbackInsteadThreshold=");
        sb.append(this.feedbackInsteadThreshold);
        sb.append(", positiveTitle=");
        sb.append(this.positiveTitle);
        sb.append(", positiveButtonText=");
        sb.append(this.positiveButtonText);
        sb.append(", negativeTitle=");
        sb.append(this.negativeTitle);
        sb.append(", negativeButtonText=");
        sb.append(this.negativeButtonText);
        sb.append(", starDrawable=");
        sb.append(this.starDrawable);
        sb.append(", contentColor=");
        sb.append(this.contentColor);
        sb.append(", rateUsButtonColor=");
        sb.append(this.rateUsButtonColor);
        sb.append(", rateUsButtonContentColor=");
        return androidx.camera.core.impl.g.m(sb, String.valueOf(this.rateUsButtonContentColor), ')');
    }
}
