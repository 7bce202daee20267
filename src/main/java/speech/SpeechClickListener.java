/*
 * Handles clicks for the speech keyboard's buttons, with kind choosing the action. Kind 0 runs the
 * record click action, kind 1 sends key code -5, and any other value sends -4 to the keyboard's
 * action listener. The listener is read from the keyboard at click time, so one attached after
 * construction is still used.
 */
package speech;

import android.view.View;

import com.norletor.phonekeyboard.keyboard.speechrecognizer.SpeechRecognizerKeyboard;

import keyboard.layout.OnKeyboardActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class SpeechClickListener implements View.OnClickListener {

    public final int kind;
    public final SpeechRecognizerKeyboard keyboard;

    public SpeechClickListener(SpeechRecognizerKeyboard keyboard, int i) {
        kind = i;
        this.keyboard = keyboard;
    }

    @Override
    public final void onClick(View view) {
        int i = kind;
        SpeechRecognizerKeyboard speechRecognizerKeyboard = keyboard;
        switch (i) {
            case 0: {
                int flags = SpeechRecognizerKeyboard.DEFAULT_INDEX;
                // The check names the captured keyboard; a null keyboard throws here before any
                // action runs.
                Intrinsics.checkNotNullParameter(speechRecognizerKeyboard, "this$0");
                // getOnRecordClick must return a non-null action, since it is invoked directly.
                speechRecognizerKeyboard.getOnRecordClick().invoke();
                return;
            }
            case 1: {
                int flags = SpeechRecognizerKeyboard.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(speechRecognizerKeyboard, "this$0");
                OnKeyboardActionListener onKeyboardActionListener = speechRecognizerKeyboard.getMOnKeyboardActionListener();
                // With no listener attached the click does nothing, and the key code is not kept
                // for later.
                if (onKeyboardActionListener != null) {
                    onKeyboardActionListener.onKey(-5);
                    return;
                }
                return;
            }
            default: {
                int flags = SpeechRecognizerKeyboard.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(speechRecognizerKeyboard, "this$0");
                OnKeyboardActionListener onKeyboardActionListener2 = speechRecognizerKeyboard.getMOnKeyboardActionListener();
                if (onKeyboardActionListener2 != null) {
                    // Takes the same path as kind 1 but sends -4; every kind except 0 and 1 ends
                    // up here.
                    onKeyboardActionListener2.onKey(-4);
                    return;
                }
                return;
            }
        }
    }
}
