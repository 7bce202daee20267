/*
 * An empty view model that declares no state or work.
 */
package com.norletor.phonekeyboard.presentation.splash

import androidx.lifecycle.ViewModel

class SplashViewModel : ViewModel() {
}
