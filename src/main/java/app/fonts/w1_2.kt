package app.fonts

import app.draritor.applyFontRecordJob
import com.norletor.phonekeyboard.presentation.homefont.HomeDrariTorViewModel
import com.norletor.phonekeyboard.service.keyboard.DrariTorModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Applies the font [data] (records it as current and applied) in the view model's scope, then
 * runs [onSelected] on the main thread. The last argument is the unused continuation slot of the
 * compiled coroutine.
 */
class w1_2(
    val data: DrariTorModel,
    val model: HomeDrariTorViewModel,
    val onSelected: () -> Unit,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        applyFontRecordJob(data, model, onSelected)
    }
}
