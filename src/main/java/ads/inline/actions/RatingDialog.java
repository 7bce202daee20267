/*
 * An AlertDialog that asks for a star rating. onCreate logs a view event, inflates dialog_rateus,
 * checks that each required child view exists, builds a RatingBinding, styles it from a
 * DefaultRatingDialogStyle and wires the controls. The cancel card runs onRateUsClicked and the
 * submit button passes the rating bar's value to onRatingSubmitted; both go through
 * RatingDialogClickListener, which then dismisses the dialog. The rating bar reports star changes
 * to InlineBindAction and its animation start and end to VisibilityAction, and
 * RatingAnimationRunnable fires the end callback. binding is set only in onCreate, so nothing that
 * reads it may run before the dialog is created.
 */
package ads.inline.actions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.ColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import app.image.PreferenceLambda;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.norletor.fonts.keyboard.stickers.theme.R;
import com.norletor.phonekeyboard.presentation.rating.HakiRatingBar;

import kotlin.jvm.internal.Intrinsics;

import lambdas.ColorCallback;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.value.LottieValueCallback;

import com.airbnb.lottie.model.KeyPath;

import app.tracking.JsonHolder;

import databinding.RatingBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RatingDialog extends AlertDialog {
    /**
     * Action code 0, given to RatingDialogClickListener for the cancel card and to
     * VisibilityAction for the start-animation callback; the matching instances for submit and
     * animation end get 1.
     */
    public static final int UNSET_VALUE = 0;
    /**
     * Null until onCreate assigns it. Each reader checks it and throws
     * UninitializedPropertyAccessException naming binding while it is still null.
     */
    public RatingBinding binding;
    public final Context context;
    /**
     * Public and mutable, so a caller can replace the default IntBooleanAction.INSTANCE, for
     * example with a RatingDialogListener, which is a Function2 of star count and from-user flag.
     */
    public Function2 ratingCallback;
    /**
     * Receives the rating bar's getRating() value when submit is pressed.
     */
    public final Function1 onRatingSubmitted;
    /**
     * Fixed at construction to PreferenceLambda's not-now instance; it is run when the cancel card
     * is clicked.
     */
    public final Function0 onRateUsClicked;
    public final DefaultRatingDialogStyle style;

    /**
     * The activity is kept as the inflation context for onCreate. The style and both click
     * callbacks are fixed here; only ratingCallback can change later.
     */
    public RatingDialog(FragmentActivity fragmentActivity, Function1 ratingSubmitCallback) {
        super(fragmentActivity);
        Function0 preferenceLambda = PreferenceLambda.INSTANCE.getNotNowInstance();
        this.context = fragmentActivity;
        this.onRatingSubmitted = ratingSubmitCallback;
        this.onRateUsClicked = preferenceLambda;
        this.style = new DefaultRatingDialogStyle();
        this.ratingCallback = IntBooleanAction.INSTANCE;
    }

    /**
     * Listener form of ratingCallback, for prompts that only care about the outcome: a user's 5
     * stars is a positive click, fewer stars than DefaultRatingDialogStyle.feedbackInsteadThreshold
     * (4) a negative one; changes the dialog makes itself are ignored.
     */
    public interface RatingDialogListener extends Function2<Integer, Boolean, kotlin.Unit> {
        void onNegativeClick();

        void onPositiveClick();

        void onPausePrompt(int minutes);

        @Override
        default kotlin.Unit invoke(Integer star, Boolean fromUser) {
            if (fromUser) {
                if (star == 5) {
                    onPositiveClick();
                } else if (star > 0 && star < 4) {
                    onNegativeClick();
                }
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        JsonHolder.INSTANCE.getClass();
        // Logged each time the dialog is created and before any view work, so the event is
        // recorded even if the view check below throws.
        JsonHolder.logEvent("scRating_VIEW");
        Window window = getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the window takes the full width, and
            // its height fits the content.
            window.setLayout(-1, -2);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawableResource(R.drawable.bg_corner_32dp);
        }
        // Inflated with no parent and attachToRoot false; the view is attached only by
        // setContentView below.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.dialog_rateus, null, false);
        // i always holds the ID being checked, so a null lookup falls through to the final throw,
        // which names exactly that view. background, card, main and topDrawable are checked but
        // not kept in the binding.
        int i = R.id.background;
        if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.background)) != null) {
            i = R.id.btnCancel;
            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.btnCancel);
            if (cardView != null) {
                i = R.id.btnSubmit;
                AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btnSubmit);
                if (appCompatButton != null) {
                    i = R.id.card;
                    if (((MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.card)) != null) {
                        i = R.id.drawable;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.drawable);
                        if (frameLayout != null) {
                            i = R.id.icon_close;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.icon_close);
                            if (appCompatImageView != null) {
                                i = R.id.main;
                                if (((LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.main)) != null) {
                                    i = R.id.pointing;
                                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.pointing);
                                    if (lottieAnimationView != null) {
                                        i = R.id.pointingText;
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.pointingText);
                                        if (appCompatTextView != null) {
                                            i = R.id.ratingBar;
                                            HakiRatingBar hakiRatingBar = (HakiRatingBar) ViewBindings.findChildViewById(inflate, R.id.ratingBar);
                                            if (hakiRatingBar != null) {
                                                i = R.id.text_close;
                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.text_close);
                                                if (appCompatTextView2 != null) {
                                                    i = R.id.title;
                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.title);
                                                    if (appCompatTextView3 != null) {
                                                        i = R.id.topAnimation;
                                                        LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.topAnimation);
                                                        if (lottieAnimationView2 != null) {
                                                            i = R.id.topDrawable;
                                                            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.topDrawable)) != null) {
                                                                i = R.id.viewBlockTouching;
                                                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.viewBlockTouching);
                                                                if (frameLayout2 != null) {
                                                                    // The root is cast to ConstraintLayout, so the
                                                                    // layout's root must be that type or this throws
                                                                    // ClassCastException.
                                                                    this.binding = new RatingBinding((ConstraintLayout) inflate, cardView, appCompatButton, frameLayout, appCompatImageView, lottieAnimationView, appCompatTextView, hakiRatingBar, appCompatTextView2, appCompatTextView3, lottieAnimationView2, frameLayout2);
                                                                    setContentView(inflate);
                                                                    RatingBinding ratingBinding = this.binding;
                                                                    // binding was assigned just above, so this check and
                                                                    // the later ones pass in normal flow. Each failing
                                                                    // branch would throw
                                                                    // UninitializedPropertyAccessException naming
                                                                    // binding.
                                                                    if (ratingBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    DefaultRatingDialogStyle defaultRatingDialogStyle = this.style;
                                                                    String str = defaultRatingDialogStyle.defaultTitle;
                                                                    AppCompatTextView appCompatTextView4 = ratingBinding.title;
                                                                    // Only the default title and button text are applied
                                                                    // at creation.
                                                                    appCompatTextView4.setText(str);
                                                                    AppCompatButton btnSubmit = ratingBinding.btnSubmit;
                                                                    btnSubmit.setText(defaultRatingDialogStyle.defaultButtonText);
                                                                    ratingBinding.ratingBar.setStarDrawable(defaultRatingDialogStyle.starDrawable);
                                                                    int i2 = defaultRatingDialogStyle.contentColor;
                                                                    appCompatTextView4.setTextColor(i2);
                                                                    // This content colour on the submit button is
                                                                    // replaced below by rateUsButtonContentColor, which
                                                                    // is the colour that ends up showing.
                                                                    appCompatButton.setTextColor(i2);
                                                                    ratingBinding.pointingText.setTextColor(i2);
                                                                    // KeyPath "**" matches every layer of the pointing
                                                                    // animation, so the ColorCallback (built with this
                                                                    // dialog and code 12) supplies the COLOR_FILTER
                                                                    // value for all layers.
                                                                    KeyPath keyPath = new KeyPath("**");
                                                                    ColorFilter colorFilter = LottieProperty.COLOR_FILTER;
                                                                    ColorCallback colorCallback = new ColorCallback(this, 12);
                                                                    LottieAnimationView pointing = ratingBinding.pointing;
                                                                    pointing.getClass();
                                                                    pointing.addValueCallback(keyPath, colorFilter, colorCallback);
                                                                    AppCompatImageView appCompatImageView2 = ratingBinding.iconClose;
                                                                    // A single-colour ColorStateList, so the close icon
                                                                    // has the same tint in every state.
                                                                    ColorStateList stateList = ColorStateList.valueOf(i2);
                                                                    appCompatImageView2.setImageTintList(stateList);
                                                                    ratingBinding.textClose.setTextColor(i2);
                                                                    // The submit button's background tint and final text
                                                                    // colour both come from the style's rate-us colours.
                                                                    appCompatButton.setBackgroundTintList(ColorStateList.valueOf(defaultRatingDialogStyle.rateUsButtonColor));
                                                                    appCompatButton.setTextColor(defaultRatingDialogStyle.rateUsButtonContentColor);
                                                                    RatingBinding ratingBinding2 = this.binding;
                                                                    if (ratingBinding2 != null) {
                                                                        // The cancel card gets action 0: run
                                                                        // onRateUsClicked, then dismiss.
                                                                        ratingBinding2.btnCancel.setOnClickListener(new RatingDialogClickListener(this, UNSET_VALUE));
                                                                        RatingBinding ratingBinding3 = this.binding;
                                                                        if (ratingBinding3 != null) {
                                                                            // The submit button gets action 1: pass the current
                                                                            // rating to onRatingSubmitted, then dismiss.
                                                                            ratingBinding3.btnSubmit.setOnClickListener(new RatingDialogClickListener(this, 1));
                                                                            RatingBinding ratingBinding4 = this.binding;
                                                                            if (ratingBinding4 != null) {
                                                                                ratingBinding4.ratingBar.setOnStarChangeListener(new InlineBindAction(this));
                                                                                RatingBinding ratingBinding5 = this.binding;
                                                                                if (ratingBinding5 != null) {
                                                                                    // VisibilityAction code 0 is used for the rating
                                                                                    // bar's animation start.
                                                                                    ratingBinding5.ratingBar.setOnStartAnimate(new VisibilityAction(this, UNSET_VALUE));
                                                                                    RatingBinding ratingBinding6 = this.binding;
                                                                                    if (ratingBinding6 != null) {
                                                                                        // Code 1 is used for the animation end;
                                                                                        // RatingAnimationRunnable's step 1 invokes it just
                                                                                        // before the star pulse begins.
                                                                                        ratingBinding6.ratingBar.setOnCompleteAnimate(new VisibilityAction(this, 1));
                                                                                        return;
                                                                                    } else {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                }
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view lookup returned null. getResourceName(i) gives the
        // full resource name of the last ID stored in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
