package com.norletor.phonekeyboard.presentation.customcamera

import androidx.lifecycle.ViewModel
import java.io.File

/**
 * Keeps the file the camera writes to across the camera activity, which may outlive the view.
 */
class CustomizationCameraViewModel : ViewModel() {
    var photoFile: File? = null
}
