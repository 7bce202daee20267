package textbackground

import android.os.Bundle
import clicklisteners.ClickLogTask
import com.norletor.phonekeyboard.presentation.drawtext.DrawTextBackgroundModel
import kotlin.coroutines.Continuation

/** Logs a tap on a quote background with the background's name ("imageName") when it has one. */
class QuoteImageClickLogTask(
    event: String,
    error: Throwable?,
    completion: Continuation<*>?,
    private val background: DrawTextBackgroundModel,
) : ClickLogTask(event, error, completion) {
    override fun params(): Bundle = Bundle().apply { background.name?.let { putString("imageName", it) } }
}
