// Stand-in for uCrop's crop screen (com.github.yalantis:ucrop, not served here). It has no editor:
// it crops the input image (a content or file uri, or an http(s) address it downloads) to the
// largest centred area of the requested aspect ratio, writes it as JPEG to the output uri and
// returns that uri (RESULT_OK), or the error (UCrop.RESULT_ERROR).
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle

class UCropActivity : Activity() {
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val input: Uri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI) ?: error("No input uri")
            val output: Uri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI) ?: error("No output uri")
            // uCrop downloads an http(s) source first; other sources are opened as content.
            val stream = if (input.scheme == "http" || input.scheme == "https") java.net.URL(input.toString()).openStream()
                else contentResolver.openInputStream(input)
            val bitmap = stream?.use { BitmapFactory.decodeStream(it) }
                ?: error("Cannot decode $input")
            val cropped = centreCrop(
                bitmap,
                intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f),
                intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f),
            )
            contentResolver.openOutputStream(output)?.use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                ?: error("Cannot write $output")
            setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        } catch (e: Exception) {
            setResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, e))
        }
        finish()
    }

    /** Without a ratio the image is kept whole. */
    private fun centreCrop(bitmap: Bitmap, ratioX: Float, ratioY: Float): Bitmap {
        if (ratioX <= 0f || ratioY <= 0f) return bitmap
        val ratio = ratioX / ratioY
        var width = bitmap.width
        var height = (width / ratio).toInt()
        if (height > bitmap.height) {
            height = bitmap.height
            width = (height * ratio).toInt()
        }
        width = width.coerceIn(1, bitmap.width)
        height = height.coerceIn(1, bitmap.height)
        return Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
    }
}
