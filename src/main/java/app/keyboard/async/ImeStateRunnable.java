/*
 * Performs one of two IME state changes when posted as a Runnable, chosen by the action code given
 * at construction: launching a BackgroundContrastCalculator task for the main layout on the IO
 * dispatcher, or setting the space-swipe flag to false.
 */
package app.keyboard.async;

import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import keyboard.BackgroundContrastCalculator;
import keyboard.KeyboardMode;
import app.keyboard.layout.KeyboardLayout;
import databinding.KeyboardPanels;

public final class ImeStateRunnable implements Runnable {

    public final int action;
    public final KeyboardIMEV2 ime;

    public ImeStateRunnable(KeyboardIMEV2 ime, int action) {
        this.action = action;
        this.ime = ime;
    }

    @Override
    public final void run() {
        // action 0 relaunches the main panel; any other value clears the active flag
        switch (action) {
            case 0: {
                KeyboardIMEV2.Companion companion = KeyboardIMEV2.Companion;
                Intrinsics.checkNotNullParameter(ime, "this$0");
                KeyboardPanels keyboardPanels = ime.getPanels();
                // Without panels nothing is launched and the run does nothing.
                if (keyboardPanels != null) {
                    BackgroundContrastCalculator backgroundContrastCalculator = new BackgroundContrastCalculator(keyboardPanels, ime,
                            new KeyboardMode(KeyboardLayout.MAIN),
                            null);
                    // Launched in the IME's service scope, so cancelling that scope cancels the
                    // task; the IO dispatcher keeps the work off the posting thread.
                    kotlinx.coroutines.BuildersKt.launch(this.ime.serviceScope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, backgroundContrastCalculator);

                }
                break;
            }
            default: {
                KeyboardIMEV2.Companion companion = KeyboardIMEV2.Companion;
                Intrinsics.checkNotNullParameter(ime, "this$0");
                // Sets the flag to false on every non-zero action, whatever its prior value.
                this.ime.setSpaceSwipeHandled(false);
                break;
            }
        }
    }
}
