package app.logging

import android.os.Handler
import android.os.Looper
import com.norletor.phonekeyboard.presentation.ActivityViewModel
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/**
 * Applies [keyboardModel] (downloading it first when needed) and then tells [listener], on the
 * main thread: the applied model once it is in use, or null when the download timed out.
 */
fun ActivityViewModel.refreshKeyboard(keyboardModel: KeyboardModel, listener: (KeyboardModel?) -> Unit) {
    val main = Handler(Looper.getMainLooper())
    refreshKeyboard(
        keyboardModel,
        true,
        {},
        onTimeout = { main.post { listener(null) } },
        refresh = { main.post { listener(keyboardModel) } },
    )
}
