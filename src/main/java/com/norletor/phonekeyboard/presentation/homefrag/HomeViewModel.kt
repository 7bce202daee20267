package com.norletor.phonekeyboard.presentation.homefrag

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/** The state of a home tab that has pages (stickers, fonts): the index of the page shown. */
class HomeViewModel @Inject constructor() : ViewModel() {
    var page = 0
}
