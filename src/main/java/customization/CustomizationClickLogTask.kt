package customization

import android.os.Bundle
import clicklisteners.ClickLogTask
import kotlin.coroutines.Continuation

/** Logs a customization-screen click with whether the keyboard panel is being shown ("isShow"). */
class CustomizationClickLogTask(
    event: String,
    error: Throwable?,
    completion: Continuation<*>?,
    private val isShow: Boolean,
) : ClickLogTask(event, error, completion) {
    override fun params(): Bundle = Bundle().apply { putString("isShow", isShow.toString()) }
}
