package com.norletor.phonekeyboard.presentation.customcamera

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download.downloadFile
import com.google.gson.Gson
import com.norletor.phonekeyboard.MainApplication
import com.norletor.phonekeyboard.data.RecommendedImageTypeToken
import com.norletor.phonekeyboard.service.keyboard.model.RecommendedImageCategory
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Keeps the file the camera writes to across the camera activity, which may outlive the view,
 * and the recommended background categories of the served catalogue (empty until it arrives).
 */
class CustomizationCameraViewModel : ViewModel() {
    var photoFile: File? = null

    val categories = MutableStateFlow<List<RecommendedImageCategory>>(emptyList())

    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val file = File(MainApplication.appContext().filesDir, "recommended_image.json")
                downloadFile("https://cdn.example/phone-keyboard/result/recommended_image.json", file, overwrite = true)
                val list: List<RecommendedImageCategory?>? = Gson().fromJson(file.readText(), RecommendedImageTypeToken().type)
                categories.value = list.orEmpty().filterNotNull()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
