package onboardingflow

import ads.result.AdResult
import androidx.navigation.NavOptions
import app.image.AppPreferences
import app.image.NavigationErrors
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.presentation.onboarding.OnboardingFragment

/**
 * Runs when the Get Started interstitial closes (whatever its result): the first run is over, so
 * the language and onboarding screens are not shown again, and the home screen replaces
 * onboarding. Nothing happens if the screen has already left.
 */
class GetStartedCallback(private val fragment: OnboardingFragment) : (AdResult) -> Unit {
    override fun invoke(result: AdResult) {
        AppPreferences.isFirstTimeUsagePref = false
        AppPreferences.isOnboardingPref = false
        if (!fragment.isAdded) return
        NavigationErrors.navigate(
            fragment,
            R.id.homeFragment,
            navOptionsBuilder = NavOptions.Builder().setPopUpTo(R.id.onboardingFragment, true),
        )
    }
}
