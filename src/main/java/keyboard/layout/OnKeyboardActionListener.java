package keyboard.layout;

/** Receives key, text, cancel and swipe events from the keyboard. */
public interface OnKeyboardActionListener {
    /**
     * keyCode may be negative, e.g. -35 from popup actions.
     */
    void onKey(int keyCode);

    void onCancel();

    void onText(String text);

    void onKeyUp(int keyCode);

    void onSwipeUp();

    void onSwipeDown();
}
