package recommendation

import app.logging.RecommendedBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Runs when the recommended sheet shows: opens it fully so every row it loads (themes, stickers,
 * text art) is on screen, not only the first one.
 */
class LoadSheetContentTask(
    private val sheet: RecommendedBottomSheet,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            val dialog = sheet.dialog as? BottomSheetDialog ?: return@withContext
            dialog.behavior.skipCollapsed = true
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
