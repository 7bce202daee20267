package app.image

import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * Shares the app with the image at [imageInternalUri] from [fragment]; [fileName] is the target
 * app's package, as in shareApp (null or not installed: a chooser).
 */
fun share(fragment: Fragment, fileName: String?, imageInternalUri: Uri) {
    fragment.shareApp(packageName = fileName, imageUri = imageInternalUri)
}
