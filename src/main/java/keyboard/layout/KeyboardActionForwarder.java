/*
 * Passes key, text, cancel and key-up events to the listener that the given MainKeyboard returns,
 * fetching it again on every call, and ignores swipes. After a key press it also closes the
 * keyboard popup.
 */
package keyboard.layout;

import com.norletor.phonekeyboard.service.keyboard.ui.main.MainKeyboard;

public final class KeyboardActionForwarder implements OnKeyboardActionListener {
    public final MainKeyboard keyboard;

    public KeyboardActionForwarder(MainKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public final void onKey(int keyCode) {
        MainKeyboard mainKeyboard = this.keyboard;
        OnKeyboardActionListener onKeyboardActionListener = mainKeyboard.getMOnKeyboardActionListener();
        onKeyboardActionListener.onKey(keyCode);
        // The popup is closed only after the listener has handled the key, and only onKey closes
        // it.
        mainKeyboard.dismissKeyboardPopup();
    }

    @Override
    public final void onCancel() {
        OnKeyboardActionListener onKeyboardActionListener = keyboard.getMOnKeyboardActionListener();
        onKeyboardActionListener.onCancel();
    }

    @Override
    public final void onText(String text) {
        OnKeyboardActionListener onKeyboardActionListener = keyboard.getMOnKeyboardActionListener();
        onKeyboardActionListener.onText(text);
    }

    @Override
    public final void onKeyUp(int keyCode) {
        OnKeyboardActionListener onKeyboardActionListener = keyboard.getMOnKeyboardActionListener();
        onKeyboardActionListener.onKeyUp(keyCode);
    }

    /**
     * Swipe events are dropped here instead of being forwarded to the main listener.
     */
    @Override
    public final void onSwipeUp() {
    }

    @Override
    public final void onSwipeDown() {
    }
}
