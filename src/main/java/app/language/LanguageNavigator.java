/*
 * Coroutine body that leaves the language screen. During onboarding it navigates to the onboarding
 * destination; otherwise it navigates up. If the nav controller call throws, it retries the same
 * route through the NavigationErrors helpers. In every case the coroutine scope it was launched
 * with is cancelled afterwards, so this body is the last work done in that scope.
 */
package app.language;

import androidx.navigation.fragment.FragmentKt;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.image.NavigationErrors;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.norletor.fonts.keyboard.stickers.theme.R;
import com.norletor.phonekeyboard.presentation.language.LanguageFragment;

import kotlin.coroutines.Continuation;

public final class LanguageNavigator extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope receiver set by create. invokeSuspend reads it back, so the body
     * must be started through create or invoke.
     */
    public Object L$0;
    public final LanguageFragment $fragment;

    public LanguageNavigator(LanguageFragment languageFragment, Continuation continuation) {
        super(2, continuation);
        this.$fragment = languageFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LanguageNavigator languageNavigator = new LanguageNavigator(this.$fragment, continuation);
        languageNavigator.L$0 = obj;
        return languageNavigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke makes a fresh instance, so the receiver stored in L$0 belongs to this run
        // only.
        LanguageNavigator languageNavigator = (LanguageNavigator) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        languageNavigator.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        try {
            // isOnboarding chooses the route: true navigates to onboardingFragment, false calls
            // navigateUp.
            boolean z = this.$fragment.isOnboarding;
            LanguageFragment languageFragment = this.$fragment;
            if (!z) {
                FragmentKt.findNavController(languageFragment).navigateUp();
            } else {
                FragmentKt.findNavController(languageFragment).navigate(R.id.onboardingFragment);
            }
        } catch (Exception unused) {
            // Fall back to the guarded navigation helpers if the controller call fails.
            if (!this.$fragment.isOnboarding) {
                NavigationErrors.navigateUpSafely(this.$fragment);
            } else {
                NavigationErrors.navigateSafely(this.$fragment, R.id.onboardingFragment, null, null);
            }
        } finally {
            // Runs after both the normal path and the fallback path, and also if the fallback
            // throws. It cancels the scope without a cause.
            CoroutineScopeKt.cancel(coroutineScope, (java.util.concurrent.CancellationException) null);
        }
        return Unit.INSTANCE;
    }
}
