/*
 * Turns a tap on a popup action into one call on the main keyboard's action listener, chosen by
 * the action number fixed at construction. Each branch skips the call when the listener is null.
 */
package keyboard.layout;

import android.view.View;
import android.widget.PopupWindow;

import com.norletor.phonekeyboard.service.keyboard.ui.main.MainKeyboard;

/** Click handler for the keyboard's popup actions: 0 swipes down, 1 swipes up, others send key -35. */
public final class PopupActionClickListener implements View.OnClickListener {
    public final int action;
    public final MainKeyboard keyboard;

    public PopupActionClickListener(MainKeyboard keyboard, int action) {
        this.action = action;
        this.keyboard = keyboard;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selected = this.action;
        MainKeyboard mainKeyboard = this.keyboard;
        // For both swipe actions, the language popup is closed after the listener runs, but only
        // if it is showing. The key action leaves the popup as it is.
        switch (selected) {
            case 0:
                int[] swipeDownStates = MainKeyboard.LONG_PRESSABLE_STATE_SET;
                OnKeyboardActionListener onKeyboardActionListener = mainKeyboard.getMOnKeyboardActionListener();
                if (onKeyboardActionListener != null) {
                    onKeyboardActionListener.onSwipeDown();
                }
                PopupWindow popupWindow = mainKeyboard.getLanguagePopup();
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    break;
                }
                break;
            case 1:
                int[] swipeUpStates = MainKeyboard.LONG_PRESSABLE_STATE_SET;
                OnKeyboardActionListener onKeyboardActionListener2 = mainKeyboard.getMOnKeyboardActionListener();
                if (onKeyboardActionListener2 != null) {
                    onKeyboardActionListener2.onSwipeUp();
                }
                PopupWindow popupWindow2 = mainKeyboard.getLanguagePopup();
                if (popupWindow2.isShowing()) {
                    popupWindow2.dismiss();
                    break;
                }
                break;
            default:
                int[] keyStates = MainKeyboard.LONG_PRESSABLE_STATE_SET;
                OnKeyboardActionListener onKeyboardActionListener3 = mainKeyboard.getMOnKeyboardActionListener();
                if (onKeyboardActionListener3 != null) {
                    onKeyboardActionListener3.onKey(-35);
                    break;
                }
                break;
        }
    }
}
