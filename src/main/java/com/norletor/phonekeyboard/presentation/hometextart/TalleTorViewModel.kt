package com.norletor.phonekeyboard.presentation.hometextart

import androidx.lifecycle.ViewModel

/** The text-art tab's view model, shared by the tab fragments of one parent. */
class TalleTorViewModel : ViewModel()
