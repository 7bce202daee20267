package com.norletor.phonekeyboard.presentation.iap

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.norletor.fonts.keyboard.stickers.theme.R

/**
 * The premium screen (iapFragment). There is no billing in this build, so it only says that
 * premium isn't available here; nothing is bought and nothing grants premium.
 */
class IapFragment : Fragment(R.layout.fragment_iap) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ivIapBack).setOnClickListener { findNavController().popBackStack() }
    }
}
