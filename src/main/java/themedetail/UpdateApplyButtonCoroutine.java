/*
 * Sets up the apply button from one flag. When the flag is true the button gets a tint, the apply
 * label and a ThemeDetailClickListener whose second argument is 2. Otherwise the tint is cleared,
 * the download-and-apply label is shown and the listener gets 3. The fragment and the flag are
 * captured at construction and copied by create.
 */
package themedetail;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.norletor.fonts.keyboard.stickers.theme.R;
import com.norletor.phonekeyboard.presentation.themedetail.ThemeDetailFragment;

import databinding.FragmentThemeDetailBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class UpdateApplyButtonCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThemeDetailFragment fragment;
    /**
     * Chooses between the two button setups in invokeSuspend.
     */
    public final boolean enabled;

    public UpdateApplyButtonCoroutine(ThemeDetailFragment fragment, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateApplyButtonCoroutine(this.fragment, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateApplyButtonCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        
        ThemeDetailFragment fragment = this.fragment;
        FragmentThemeDetailBinding binding = (FragmentThemeDetailBinding) fragment.binding;
        // A null binding means the fragment has no view, so the button is left unchanged.
        if (binding != null) {
            boolean enabled = this.enabled;
            TextView tvApply = binding.tvApply;
            View btnApply = binding.btnApply;
            
            if (enabled) {
                // Tinted button that applies the theme
                btnApply.setBackgroundTintList(ColorStateList.valueOf(-3049476));
                tvApply.setText(fragment.getString(R.string.apply));
                // Replaces any earlier listener, so repeated runs leave only the latest one
                // attached.
                btnApply.setOnClickListener(
                    new ThemeDetailClickListener(fragment, 2)
                );
            } else {
                // Download state
                btnApply.setBackgroundTintList(null);
                // The label and listener are reset here as well as in the enabled branch, so each
                // run fully resets the button whichever way the flag goes.
                tvApply.setText(fragment.getString(R.string.download_amp_apply));
                btnApply.setOnClickListener(
                    new ThemeDetailClickListener(fragment, 3)
                );
            }
        }
        return Unit.INSTANCE;
    }
}
