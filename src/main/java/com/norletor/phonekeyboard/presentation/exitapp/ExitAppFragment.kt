/*
 * A screen whose layout comes from FragmentExitAppBinding and whose cancel callback does nothing.
 * Once onReady is called, it starts exitAppCoroutine in the fragment's lifecycle scope, so that
 * call is cancelled if the fragment is destroyed.
 */
package com.norletor.phonekeyboard.presentation.exitapp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ja.ViewBindingFragment
import qa.FragmentExitAppBinding

class ExitAppFragment: ViewBindingFragment<FragmentExitAppBinding>() {
    override fun getBindingProvider(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentExitAppBinding =
        FragmentExitAppBinding::inflate
    override fun getCancelCallback(): () -> Unit = { }
    override fun onReady() {
        lifecycleScope.launch {
            exitAppCoroutine()
        }
    }
}
