package ime

import android.inputmethodservice.InputMethodService
import java.lang.ref.WeakReference

/** Holds the running input method service, weakly, so screens can hide its window. */
object ImeServiceHolder {
    private var service: WeakReference<InputMethodService>? = null

    @JvmStatic
    fun register(inputMethodService: InputMethodService) {
        service = WeakReference(inputMethodService)
    }

    @JvmStatic
    fun unregister(inputMethodService: InputMethodService) {
        if (service?.get() === inputMethodService) service = null
    }

    /** Null when no input method service is running. */
    @JvmStatic
    fun currentService(): InputMethodService? = service?.get()
}
