package com.norletor.phonekeyboard.presentation.customcamera.recommendedimage

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hands the cropped image's path to the customization screen (its "BACKGROUND_PATH" result
 * listener) and closes this screen.
 */
suspend fun Uri.cropResult(fragment: CustomizationRecommendedImageFragment) {
    val path = path ?: return
    withContext(Dispatchers.Main) {
        fragment.setFragmentResult("BACKGROUND_PATH", bundleOf("BACKGROUND_PATH" to path))
        fragment.onBackBtnPressed()
    }
}

/** Leaves the recommended images screen. */
fun CustomizationRecommendedImageFragment.onBackBtnPressed() {
    if (isAdded) {
        parentFragmentManager.popBackStack()
    }
}
