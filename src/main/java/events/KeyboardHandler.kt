package events

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import com.norletor.phonekeyboard.service.keyboard.ui.main.MainKeyboard

/**
 * Timed messages of a MainKeyboard, on the main thread: 1 hides the key preview, 2 repeats the
 * held key (delete) every REPEAT_INTERVAL ms until the key is released (a held space starts its
 * long press instead), 3 is the long press of a key (obj: its MotionEvent): the popup keys, or
 * the language popup for the space bar. A key whose popup keys opened is handled by them: its
 * release sends the popup key chosen, not the key.
 */
class KeyboardHandler(private val view: MainKeyboard) : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            1 -> view.previewPopup.dismiss()
            2 -> {
                // A held space does not repeat: it turns into the space long press (language popup).
                val space = view.heldKey?.code == 32
                view.startSpacePress(!space)
                if (!space) sendMessageDelayed(obtainMessage(2), REPEAT_INTERVAL)
            }
            3 -> {
                val event = msg.obj as MotionEvent
                val index = view.getKeyIndexAt(event.x.toInt(), event.y.toInt())
                if (index < 0 || index >= view.mKeys.size) return
                val key = view.mKeys[index]
                if (key.code == 32) {
                    view.mIsLongPressingSpace = true
                    view.updateLanguageButtons()
                } else {
                    if (view.showMiniKeyboard(key, event)) view.keyHandledByMini = true
                }
            }
        }
    }

    companion object {
        const val REPEAT_INTERVAL = 50L
    }
}
