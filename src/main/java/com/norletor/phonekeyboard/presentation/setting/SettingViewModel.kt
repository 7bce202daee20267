package com.norletor.phonekeyboard.presentation.setting

import androidx.lifecycle.ViewModel
import java.util.concurrent.atomic.AtomicInteger

/** The settings tab's state: the suggested-apps page shown, kept across view re-creation. */
class SettingViewModel : ViewModel() {
    @JvmField
    val currentPage = AtomicInteger(0)
}
