package customize

import app.image.ImageUtils
import com.norletor.phonekeyboard.presentation.custom.CustomizationViewModel
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/**
 * The preview starts from [model]'s own background: its image and GIF, named inside the theme's
 * folder unless they already are files of the app. The screen's view is made again when it comes
 * back from a picker, and its crop result may already have arrived then: a background already
 * set is kept.
 */
fun loadKeyboardModel(viewModel: CustomizationViewModel, model: KeyboardModel) {
    if (viewModel.backgroundPathState.value != null || viewModel.gifPathState.value != null) return
    fun resolve(name: String) = if (ImageUtils.isInAppFiles(name)) name else "${ImageUtils.modelDir(model)}/$name"
    viewModel.backgroundPathState.value = model.keyboardBackground.image?.let(::resolve)
    viewModel.gifPathState.value = model.keyboardBackground.gifImage?.let(::resolve)
}
