/*
 * Runs one step of a star animation on star 5 of a HakiRatingBar, then posts the next step through
 * the bar's Handler. Started at step 0, the chain runs 0, 3 (the default branch), 2, then 1, each
 * step being a new instance that carries its code in type. If the bar has no Handler, the chain
 * stops after the current step. The last step calls the bar's onCompleteAnimate, which
 * RatingDialog sets, and starts an endless pulse.
 */
package ads.inline.actions;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.norletor.phonekeyboard.presentation.rating.HakiRatingBar;

import kotlin.jvm.internal.Intrinsics;

public final class RatingAnimationRunnable implements Runnable {
    public final int type;
    public final HakiRatingBar ratingBar;

    public RatingAnimationRunnable(HakiRatingBar hakiRatingBar, int i) {
        this.type = i;
        this.ratingBar = hakiRatingBar;
    }

    @Override
    public final void run() {
        // Every step targets the same star, looked up in stars with the boxed key 5; checkNotNull
        // throws if nothing is there.
        Integer num = 5;
        int i = this.type;
        HakiRatingBar hakiRatingBar = this.ratingBar;
        switch (i) {
            // Step 0 makes a half turn over 350 ms, then queues step 3 after 500 ms, so the turn
            // finishes 150 ms before it is reversed.
            case 0:
                Object obj = hakiRatingBar.stars.get(num);
                Intrinsics.checkNotNull(obj);
                AppCompatImageView appCompatImageView = (AppCompatImageView) obj;
                appCompatImageView.animate().rotation(180.0f).setDuration(350L).start();
                Handler handler = hakiRatingBar.getHandler();
                if (handler != null) {
                    handler.postDelayed(new RatingAnimationRunnable(hakiRatingBar, 3), 500L);
                    return;
                }
                return;
            // Step 1 notifies onCompleteAnimate first, then scales the star 1 → 1.5 → 1 over 1000
            // ms. Repeat count -1 is ObjectAnimator.INFINITE and mode 2 is REVERSE, so the pulse
            // never stops by itself.
            case 1:
                hakiRatingBar.getOnCompleteAnimate().invoke();
                Object obj2 = hakiRatingBar.stars.get(num);
                Intrinsics.checkNotNull(obj2);
                View view = (View) obj2;
                ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.5f, 1.0f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.5f, 1.0f));
                ofPropertyValuesHolder.setRepeatCount(-1);
                ofPropertyValuesHolder.setRepeatMode(2);
                ofPropertyValuesHolder.setDuration(1000L);
                ofPropertyValuesHolder.start();
                return;
            // Step 2 returns the star to scale 1 over 300 ms and queues step 1 after the same 300
            // ms.
            case 2:
                Object obj3 = hakiRatingBar.stars.get(num);
                Intrinsics.checkNotNull(obj3);
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) obj3;
                appCompatImageView2.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300L).start();
                Handler handler2 = hakiRatingBar.getHandler();
                if (handler2 != null) {
                    handler2.postDelayed(new RatingAnimationRunnable(hakiRatingBar, 1), 300L);
                    return;
                }
                return;
            // Any other code, reached here as step 3, rotates back to 0 over 350 ms and queues
            // step 2 after the same 350 ms.
            default:
                Object obj4 = hakiRatingBar.stars.get(num);
                Intrinsics.checkNotNull(obj4);
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) obj4;
                appCompatImageView3.animate().rotation(0.0f).setDuration(350L).start();
                Handler handler3 = hakiRatingBar.getHandler();
                if (handler3 != null) {
                    handler3.postDelayed(new RatingAnimationRunnable(hakiRatingBar, 2), 350L);
                    return;
                }
                return;
        }
    }
}
