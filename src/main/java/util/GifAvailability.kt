package util

import app.image.ImageUtils
import java.io.File

/**
 * Whether a keyboard background names a GIF: a non-blank name, and where it is a file under the
 * app's files, that file exists (other names are resolved later against the theme's folder).
 */
fun isGifAvailable(gifImage: String): Boolean {
    if (gifImage.isBlank()) return false
    return !ImageUtils.isInAppFiles(gifImage) || File(gifImage).exists()
}
