/*
 * One OnClickListener class serves both RatingDialog buttons, and action chooses the behaviour. 0
 * runs the dialog's onRateUsClicked; any other value reads the rating bar and passes the result to
 * onRatingSubmitted. Both paths then dismiss the dialog.
 */
package ads.inline.actions;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import databinding.RatingBinding;

public final class RatingDialogClickListener implements View.OnClickListener {
    public final int action;
    public final RatingDialog dialog;

    public RatingDialogClickListener(RatingDialog ratingDialog, int i) {
        this.action = i;
        this.dialog = ratingDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        RatingDialog ratingDialog = this.dialog;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
                // The callback runs before dismiss, so it still sees the dialog open.
                ratingDialog.onRateUsClicked.invoke();
                ratingDialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
                // Needs onCreate to have set binding, otherwise this throws. The rating is read at
                // click time, not when the stars change.
                RatingBinding ratingBinding = ratingDialog.binding;
                if (ratingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Integer num = ratingBinding.ratingBar.getRating();
                ratingDialog.onRatingSubmitted.invoke(num);
                ratingDialog.dismiss();
                return;
        }
    }
}
