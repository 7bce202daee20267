/*
 * Holds the recommended-image screen's state: the keyboard model and the category, both set by the
 * fragment from its arguments. categoryFlow is a read-only view of categoryState.
 */
package com.norletor.phonekeyboard.presentation.customcamera.recommendedimage

import androidx.lifecycle.ViewModel
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import app.logging2.CategoryModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CustomizationRecommendedImageViewModel : ViewModel(){

    var keyboardModel: KeyboardModel? = null

    val categoryState = MutableStateFlow<CategoryModel?>(null)

    val categoryFlow = categoryState.asStateFlow()


}
