package keyboard

import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/** Applies a theme pushed to the running keyboard. */
class ObserveTBlock(private val controller: AdController, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : suspend (KeyboardModel) -> Unit {
    override suspend fun invoke(model: KeyboardModel) = controller.applyTheme(model)
}

/** Shows a panel asked for from outside the keys. */
class ObserveRBlock(private val controller: AdController, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : suspend (KeyboardMode) -> Unit {
    override suspend fun invoke(mode: KeyboardMode) = controller.setMode(mode)
}

/** Hides the keys while a full-screen ad covers the keyboard, and shows them again after. */
class AdStateBlock(private val controller: AdController, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : suspend (Boolean) -> Unit {
    override suspend fun invoke(adShowing: Boolean) = if (adShowing) controller.requestHideSelf(0) else controller.requestShowSelf(0)
}

/** Applies the theme a finished download produced. */
class ObserveProducerBlock(private val controller: AdController, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : suspend (KeyboardModel?) -> Unit {
    override suspend fun invoke(model: KeyboardModel?) {
        if (model != null) controller.applyTheme(model)
    }
}
