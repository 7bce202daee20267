/*
 * Receives an image loaded by Glide, writes it to a fixed file in the app's files dir and shares
 * that file's content URI from the fragment. The id chooses the format: 0 expects a Bitmap saved
 * as PNG, and any other id expects a GifDrawable whose raw bytes are copied out. Because the file
 * names are fixed, each share overwrites the previous file of the same format.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.norletor.phonekeyboard.MainApplication
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer

class ShareTarget(
    private val id: Int,
    private val fragment: Fragment,
    private val fileName: String?
) : CustomTarget<Any>() {

    /**
     * Nothing here keeps a reference to the loaded resource, so there is nothing to release.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        when (id) {
            0 -> {
                // The cast throws ClassCastException if the request loaded something other than a
                // Bitmap for id 0.
                val bitmap = resource as Bitmap
                val file = File(MainApplication.get().filesDir, "bitmap.png")
                saveBitmapAsPng(bitmap, file)
                share(
                    fragment = fragment,
                    fileName = fileName,
                    imageInternalUri = FileUtils.getUriForFile(MainApplication.get(), file)
                )
            }
            else -> {
                // Likewise, any id other than 0 must come with a GIF load, or this cast throws.
                val gifResult = resource as GifDrawable
                val file = File(MainApplication.get().filesDir, "gif_share.gif")
                val buf: ByteBuffer = gifResult.buffer
                try {
                    // duplicate().clear() gives a view with position 0 and limit at capacity, so
                    // all buffer bytes are read without moving the drawable's own buffer position.
                    FileOutputStream(file).use { output ->
                        val bytes = ByteArray(buf.capacity())
                        (buf.duplicate().clear() as ByteBuffer).get(bytes)
                        output.write(bytes, 0, bytes.size)
                    }
                } catch (e: IOException) {
                    // An IOException is logged and nothing is shared.
                    e.printStackTrace()
                    return
                }

                share(
                    fragment = fragment,
                    fileName = fileName,
                    imageInternalUri = FileUtils.getUriForFile(MainApplication.get(), file)
                )
            }
        }
    }
}
