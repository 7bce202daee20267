package com.norletor.phonekeyboard.presentation.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import base.ViewBindingFragment
import clicklisteners.ActionClickListener
import com.norletor.fonts.keyboard.stickers.theme.R
import databinding.OnboardingBinding
import onboarding.OnboardingAdapter

/**
 * The three onboarding pages in a pager. The button below the pages moves to the next page; on
 * the last page it is Get Started (ActionClickListener action 20).
 */
class OnboardingFragment : ViewBindingFragment<OnboardingBinding>() {

    override fun createInflater(): (LayoutInflater, ViewGroup?, Boolean) -> OnboardingBinding =
        OnboardingBinding::inflate

    override fun setupViews() {
        val viewBinding = binding ?: return
        viewBinding.viewPager.adapter = OnboardingAdapter()
        viewBinding.btnNext.setOnClickListener(ActionClickListener(20, viewBinding, this))
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewBinding.btnNext.setText(if (position == 2) R.string.onboarding_get_started else R.string.onboarding_next)
            }
        })
    }
}
