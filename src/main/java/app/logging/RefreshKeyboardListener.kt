package app.logging

import android.os.Handler
import android.os.Looper
import app.adapter.ThemeApplier
import com.norletor.phonekeyboard.MainApplication
import com.norletor.phonekeyboard.presentation.ActivityViewModel
import com.norletor.phonekeyboard.presentation.MainActivity
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/**
 * Applies [keyboardModel] (downloading it first when needed) and then tells [listener], on the
 * main thread: the applied model once it is in use, or null when the download timed out. Either
 * way the progress dialog that the caller showed is taken down first.
 */
fun ActivityViewModel.refreshKeyboard(keyboardModel: KeyboardModel, listener: (KeyboardModel?) -> Unit) {
    val main = Handler(Looper.getMainLooper())
    val hideDialog = { (MainApplication.activityTracker.currentActivity as? MainActivity)?.setDialogVisible(false, false) }
    refreshKeyboard(
        keyboardModel,
        true,
        {},
        onTimeout = { main.post { hideDialog(); listener(null) } },
        refresh = { main.post { hideDialog(); ThemeApplier.apply(keyboardModel); listener(keyboardModel) } },
    )
}
