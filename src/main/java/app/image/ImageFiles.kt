package app.image

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.Fragment
import java.io.File

/** Writes this bitmap to [file] as a PNG, replacing what was there. */
fun Bitmap.saveBitmap(file: File) {
    file.parentFile?.mkdirs()
    saveBitmapAsPng(this, file)
}

/** Opens the share sheet for the PNG image at [uri] (a content URI from the app's FileProvider). */
fun Fragment.shareImage(uri: Uri) {
    val intent = Intent(Intent.ACTION_SEND)
        .setType("image/png")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(Intent.createChooser(intent, null))
}
