package customize

import android.net.Uri
import android.os.Bundle
import com.norletor.phonekeyboard.presentation.custom.CustomizationFragment

/**
 * Results sent to the customization screen; each bundle carries its value under the request
 * key. kind 0 ("BACKGROUND_PATH"): a cropped image's path becomes the keyboard background.
 * kind 1 ("PHOTO_LISTENER_KEY") and 2 ("PICK_IMAGE_LISTENER_KEY"): an image uri to crop first.
 */
class FragmentResultHandler(private val fragment: CustomizationFragment, private val kind: Int) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val value = bundle.getString(requestKey) ?: return
        when (kind) {
            0 -> fragment.viewModel.setBackgroundPath(value, true)
            else -> fragment.startImageCrop(Uri.parse(value))
        }
    }
}
