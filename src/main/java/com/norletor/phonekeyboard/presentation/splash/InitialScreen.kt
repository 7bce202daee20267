package com.norletor.phonekeyboard.presentation.splash

import android.app.Activity
import androidx.navigation.NavOptions
import app.image.AppPreferences
import app.image.NavigationErrors
import com.norletor.fonts.keyboard.stickers.theme.R

/**
 * Leaves the splash screen for the first screen: the UI language on the first run (then
 * onboarding), the home screen after that. The splash leaves the back stack, so back on the first
 * screen does not return to it.
 */
fun goToInitialScreen(activity: Activity, fragment: SplashFragment) {
    if (activity.isFinishing || !fragment.isAdded) return
    if (AppPreferences.isFirstTimeUsage) {
        NavigationErrors.navigate(fragment, R.id.languageFragment, navOptionsBuilder = popSplash())
    } else {
        NavigationErrors.navigate(fragment, R.id.homeFragment, navOptionsBuilder = popSplash())
    }
}

private fun popSplash() = NavOptions.Builder().setPopUpTo(R.id.splashFragment, true)
