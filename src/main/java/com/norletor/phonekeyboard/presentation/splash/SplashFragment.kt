/*
 * Runs the splash screen. When the view is created it starts ten fetches on the activity-scoped
 * view model, each in its own IO coroutine, so they run at the same time in no set order. It then
 * records a view event and sorts the active network by transport type. The result goes to the
 * analytics logger and, on a separate IO scope, to the event tracker. Navigation waits for the ad
 * SDK initializer's callback, which calls goToInitialScreen. With no host activity, the network,
 * ad and navigation steps are all skipped.
 */
package com.norletor.phonekeyboard.presentation.splash

import analytics.AnalyticsLogger
import ads.AdPlacements
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.splash.ViewBindingFragment as HiltViewBindingFragment
import com.norletor.phonekeyboard.MainApplication
import com.norletor.phonekeyboard.presentation.ActivityViewModel
import databinding.SplashFragmentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import launcher.CoroutineLauncher
import tracking.EventTracker

class SplashFragment : HiltViewBindingFragment<SplashFragmentBinding>() {
    /**
     * Hands the base class the binding's inflate function as a function reference. The lazy
     * delegate resolves it once, on first access.
     */
    override val scope: (LayoutInflater, ViewGroup?, Boolean) -> SplashFragmentBinding by lazy {
        SplashFragmentBinding::inflate
    }

    private val splashViewModel: SplashViewModel by viewModels()

    /**
     * Scoped to the activity, so the data fetched here is shared with other fragments of the same
     * activity.
     */
    private val activityViewModel: ActivityViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = activityViewModel
        // The fetches run in the view model's scope rather than the fragment's, so they keep going
        // after the splash screen is left.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.fetchMetadata() }
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.fetchMetadata2() }
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.fetchFontCategories() }
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.fetchAndFilterKeyboards() }
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.fetchPurchasedKeyboards() }
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.fetchTopRatedKeyboards() }
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.fetchTrendingKeyboards() }
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.fetchSuggestedKeyboards() }
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.fetchSocials() }
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.fetchFeatureSettings() }

        EventTracker.track("scSplash_View")
        // A null activity means the fragment is not attached, and then nothing below runs.
        activity?.let { hostActivity ->
            val connectivityManager =
                MainApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network this is null, which selects the NoInternet event.
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // Cellular, Wi-Fi or Ethernet count as being online.
            val networkEvent = if (networkCapabilities != null && (
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            ) "scSplash_View_Internet" else "scSplash_View_NoInternet"
            // The event is logged with an empty parameter bundle.
            AnalyticsLogger.getInstance().logEvent(networkEvent, Bundle())
            // This scope is not tied to any lifecycle, so tracking finishes even if the fragment
            // goes away.
            CoroutineLauncher.launchSafely(CoroutineScope(Dispatchers.IO)) {
                EventTracker.track(networkEvent)
            }
            val adManager = AdPlacements.adManager()
            // The fragment only moves on once the SDK reports that initialization has finished.
            adManager.sdkInitializer.initialize(hostActivity) {
                goToInitialScreen(hostActivity, this@SplashFragment)
            }
        }
    }
}
