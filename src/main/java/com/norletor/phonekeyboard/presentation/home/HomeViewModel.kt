package com.norletor.phonekeyboard.presentation.home

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/** The home screen's state: the index of the tab shown, in the bottom navigation's order. */
class HomeViewModel @Inject constructor() : ViewModel() {
    var tab = 0
}
