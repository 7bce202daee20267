/*
 * Shows a balloon over a running ad listing the placement id, source, ad type and unit id. run
 * waits 500 ms and then anchors the balloon from HakiDebugger at the center of the window's root
 * view. Any failure is logged, and it is also shown as a toast when debug mode is on.
 */
package app.talralix

import app.core.JsonHolder
import app.debug.showErrorToast
import app.strings.normalizeText
import app.util.isAlive
import com.skydoves.balloon.Balloon
import dev.norletor.haki.ads.fullscreen.FullscreenAd
import dev.norletor.haki.controller.placement.Placement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import timber.log.Timber

class DebugOverlayJob(
    private val placement: Placement,
    private val source: String,
    private val adUnit: FullscreenAd,
    private val debugger: HakiDebugger,
) {
    suspend fun run(scope: CoroutineScope) {
        // The ad activity is looked up after the wait, so the check reflects what is on screen
        // half a second after run starts.
        delay(500)
        runCatching {
            // Only shown on top of a running ad activity
            val activity = ActivityTracker.getAdActivity() ?: return
            if (!activity.isAlive()) return

            val text = normalizeText(
                """
                        ${placement.id}
                        $source - ${adUnit.type()}
                        ${adUnit.unitId()}
                    """.trimIndent(),
            )

            val balloon = debugger.buildBalloon(activity, text).build()
            balloon.showAtCenter(activity.window.decorView.rootView)
        }.onFailure {
            if (JsonHolder.debugEnabled.get()) showErrorToast(it, JsonHolder.context(), 0)
            Timber.e(it)
        }
    }
}
