/*
 * Handles clicks on the BraroLinFragment screen, with the branch fixed by the index given at
 * construction. Index 0 reports a keyboard-button click to Firebase Analytics and to a
 * ThrowableEventReporter log coroutine, then opens the keyboard settings. Every other index
 * navigates back through NavigationErrors.navigateBack.
 */
package app.brarolin.listeners;

import android.view.View;

import com.google.firebase.analytics.AnalyticsKt;

import com.norletor.phonekeyboard.presentation.brarolin.BraroLinFragment;

import app.image.NavigationErrors;

import kotlinx.coroutines.Dispatchers;

import app.view.ViewScopes;

import json.JsonHolder;

import kotlinx.coroutines.CoroutineScopeKt;


public final class BraroLinClickListener implements View.OnClickListener {

    /**
     * Only 0 has its own branch, so any other value, negatives included, means back navigation.
     */
    public final int index;
    public final BraroLinFragment fragment;

    public BraroLinClickListener(BraroLinFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                int flags = BraroLinFragment.flags;
                JsonHolder jsonHolder = JsonHolder.INSTANCE;
                AnalyticsKt.getAnalytics(com.google.firebase.Firebase.INSTANCE).logEvent("scSettingKeyboard_btnKeyboard_CLICK", null);
                // A new scope on the IO dispatcher is built for each click. The null error means
                // the reporter writes only its text line and logs no throwable.
                ViewScopes.launchInScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new ThrowableEventReporter("scSettingKeyboard_btnKeyboard_CLICK", null, null));
                // Settings open only after both log calls have been issued.
                fragment.openKeyboardSettings();
                return;
            }
            default: {
                int flags = BraroLinFragment.flags;
                NavigationErrors.navigateBack(fragment);
                return;
            }
        }
    }
}
