package com.norletor.phonekeyboard.presentation.splash

import android.app.Activity
import app.image.AppPreferences
import app.image.NavigationErrors
import com.norletor.fonts.keyboard.stickers.theme.R

/**
 * Leaves the splash screen for the first screen: the UI language on the first run (then
 * onboarding), the home screen after that.
 */
fun goToInitialScreen(activity: Activity, fragment: SplashFragment) {
    if (activity.isFinishing || !fragment.isAdded) return
    if (AppPreferences.isFirstTimeUsage) {
        NavigationErrors.navigate(fragment, R.id.languageFragment)
    } else {
        NavigationErrors.navigate(fragment, R.id.homeFragment)
    }
}
