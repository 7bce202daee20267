package ads.inline

import android.app.Activity
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts the auto refresh of [adView] once the view is attached: in its lifecycle's scope, so the
 * refresh ends with the screen (in the main scope when the view has no lifecycle owner).
 */
class AutoRefreshRunnable(
    private val adView: InlineAdView,
    private val refresher: InlineRefresher,
    private val activity: Activity,
    private val listener: InlineAdListener,
    private val adapter: AdTemplate,
) : Runnable {
    override fun run() {
        val scope = adView.findViewTreeLifecycleOwner()?.lifecycleScope ?: CoroutineScope(Dispatchers.Main)
        scope.launch {
            autoRefresh(refresher, activity, listener, adapter, adView)
        }
    }
}
