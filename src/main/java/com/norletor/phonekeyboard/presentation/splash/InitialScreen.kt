package com.norletor.phonekeyboard.presentation.splash

import android.app.Activity
import ads.result.FullscreenResult
import androidx.navigation.NavOptions
import app.callbacks.SwitchCallback
import app.image.AppPreferences
import app.image.NavigationErrors
import com.norletor.fonts.keyboard.stickers.theme.R
import dev.norletor.haki.controller.HakiAdManager

/**
 * Leaves the splash screen once the ad start-up has reported back: the app-open ad that the ad
 * set-up made is shown first, and its result goes to the splash's ad callback (SwitchCallback
 * flag 19), which logs it and goes on to the first screen (NavigateNextTask). Without an app-open
 * ad the callback hears at once that none was shown.
 */
fun goToInitialScreen(activity: Activity, fragment: SplashFragment) {
    if (activity.isFinishing || !fragment.isAdded) return
    val onResult = SwitchCallback(fragment, 19)
    val ad = HakiAdManager.appOpenManager().appOpenAd
    if (ad == null) {
        onResult(FullscreenResult(false))
        return
    }
    HakiAdManager.show(ad, activity) { onResult(it) }
}

/**
 * The first screen after the splash: the UI language on the first run (then onboarding), the home
 * screen after that. The splash leaves the back stack, so back on the first screen does not return
 * to it.
 */
fun navigateToFirstScreen(activity: Activity, fragment: SplashFragment) {
    if (activity.isFinishing || !fragment.isAdded) return
    if (AppPreferences.isFirstTimeUsage) {
        NavigationErrors.navigate(fragment, R.id.languageFragment, navOptionsBuilder = popSplash())
    } else {
        NavigationErrors.navigate(fragment, R.id.homeFragment, navOptionsBuilder = popSplash())
    }
}

private fun popSplash() = NavOptions.Builder().setPopUpTo(R.id.splashFragment, true)
