package com.norletor.phonekeyboard.presentation.giphytheme

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.image.AppUtils

/**
 * Runs [onAccepted] once, when this fragment is resumed (back from the policy screen) with the
 * policy passed: the keyboard enabled and the default one. Until then it waits.
 */
fun Fragment.setOnPolicyAccepted(onAccepted: () -> Unit) {
    val owner = this
    owner.lifecycle.addObserver(object : LifecycleEventObserver {
        private var resumedBefore = owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

        override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // The replayed resume of a fragment already on screen is not a return.
                    if (resumedBefore) {
                        resumedBefore = false
                        return
                    }
                    if (!AppUtils.shouldShowPolicy()) {
                        owner.lifecycle.removeObserver(this)
                        onAccepted()
                    }
                }
                Lifecycle.Event.ON_DESTROY -> owner.lifecycle.removeObserver(this)
                else -> {}
            }
        }
    })
}
