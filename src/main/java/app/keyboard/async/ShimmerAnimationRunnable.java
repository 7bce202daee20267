/*
 * Runs one of two effects on a text view when posted, chosen by the action code: a looping
 * horizontal slide plus color cycle tied to the view's attach state, or a ProgressTextTask
 * launched in the view's scope.
 */
package app.keyboard.async;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2;

import kotlin.jvm.internal.Intrinsics;
import listeners.ViewUpdateListener;
import progress.ProgressTextTask;
import app.view.ViewScopes;

public final class ShimmerAnimationRunnable implements Runnable {
    public final int action;
    public final TextView view;

    public ShimmerAnimationRunnable(TextView textView, int action) {
        this.action = action;
        this.view = textView;
    }

    @Override
    public final void run() {

        // action 0 starts the scrolling color animation; any other value launches the progress task
        switch (action) {
            case 0: {
                KeyboardIMEV2.Companion companion = KeyboardIMEV2.Companion;
                Intrinsics.checkNotNullParameter(view, "$view");
                try {
                    // Slides from one measured width right to one width left, so a 300 px view
                    // moves from 300 to -300. Before layout the width is 0, both ends are 0, and
                    // nothing visibly moves.
                    ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", view.getMeasuredWidth() * 1.0f, -view.getMeasuredWidth() * 1.0f);
                    translationX.setRepeatCount(ObjectAnimator.INFINITE);
                    translationX.setRepeatMode(ObjectAnimator.RESTART);
                    // Each pass takes 10 seconds, then jumps back to the start.
                    translationX.setDuration(10000);
                    translationX.start();

                    // ArgbEvaluator blends between these five packed ARGB values in order; REVERSE
                    // repeat plays them forward then backward, 3 seconds each way.
                    ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), 0xFFDB05DF, 0xFFFF1F8A, 0xFFFF757D, 0xFFE52059, 0xFFDB0AC6);
                    colorAnimation.setDuration(3000); // milliseconds
                    colorAnimation.setRepeatCount(ValueAnimator.INFINITE);
                    colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
                    colorAnimation.addUpdateListener(new ViewUpdateListener(view, 7));
                    colorAnimation.start();

                    // Both animators repeat without end, so they run only while the view is attached.
                    view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            // Fires on later attachments only, not for an attachment already in
                            // place when the listener was added.
                            translationX.start();
                            colorAnimation.start();
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            translationX.cancel();
                            colorAnimation.cancel();
                        }
                    });


                } catch (Exception e) {
                    // Any exception during setup is printed and the branch ends; an animator
                    // already started keeps running.
                    e.printStackTrace();
                }
                break;

            }
            default: {
                // Throws if the view is null, with "progress" as the name in the message.
                Intrinsics.checkNotNull(view, "progress");
                // The task runs in the scope tied to this view rather than in the IME's scope.
                ViewScopes.launchInScope(ViewScopes.getViewScope(view), new ProgressTextTask(view, null));

                break;
            }
        }
    }
}
