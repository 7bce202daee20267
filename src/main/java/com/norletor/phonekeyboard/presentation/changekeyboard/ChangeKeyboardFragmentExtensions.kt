package com.norletor.phonekeyboard.presentation.changekeyboard

import androidx.activity.addCallback

/** Drops the view binding once the screen is destroyed. */
fun ChangeKeyboardFragment.cleanUp() {
    binding = null
}

/** Runs [callback] on the back key while the screen's view exists. */
fun ChangeKeyboardFragment.registerCallback(callback: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { callback() }
}
