package com.norletor.phonekeyboard.presentation.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import base.ViewBindingFragment
import clicklisteners.ActionClickListener
import databinding.OnboardingBinding
import onboarding.OnboardingAdapter

/**
 * The three onboarding pages in a pager. A tap below the pages moves to the next page; on the last
 * page it is Get Started (ActionClickListener action 20).
 */
class OnboardingFragment : ViewBindingFragment<OnboardingBinding>() {

    override fun createInflater(): (LayoutInflater, ViewGroup?, Boolean) -> OnboardingBinding =
        OnboardingBinding::inflate

    override fun setupViews() {
        val viewBinding = binding ?: return
        viewBinding.viewPager.adapter = OnboardingAdapter()
        viewBinding.root.setOnClickListener(ActionClickListener(20, viewBinding, this))
    }
}
