package customize

import android.net.Uri
import com.norletor.phonekeyboard.presentation.custom.CustomizationFragment

/** The cropped image (a file in app storage) becomes the keyboard background. */
suspend fun handleCroppedImage(fragment: CustomizationFragment, uri: Uri) {
    val path = uri.path ?: return
    fragment.viewModel.setBackgroundPath(path, true)
}
