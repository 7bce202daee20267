/*
 * Carries out one of four actions for the draw-text screen, chosen by the integer type given at
 * construction. Types 0 and 1 expect a bitmap: type 0 saves it to app storage and shares it, and
 * type 1 saves it to the cache and asks the user where to create a document. Type 2 takes a
 * numeric color, and any other type takes a color item. Both color types set the view model's
 * index, mark the alignment items whose color matches and log an analytics event.
 */
package app.draritor

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import app.coroutines.launchSafely
import app.image.saveBitmap
import app.image.shareImage
import app.logging2.ColorItem
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.norletor.phonekeyboard.MainApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.io.File

class FontActionHandler(
    private val type: Int,
    private val owner: DrawTextFragment
) : (Any?) -> Unit {

    private fun handleBitmap(bitmap: Bitmap) {
        when (type) {
            0 -> {
                // Both paths write to the fixed name bitmap.png, so each call overwrites the
                // previous image in that folder.
                val filePath = File(MainApplication.context.filesDir, "bitmap.png")
                bitmap.saveBitmap(filePath)
                val uri = app.image.FileUtils.getUriForFile(MainApplication.context, filePath)
                owner.shareImage(uri = uri)
            }
            else -> {
                val filePath = File(MainApplication.context.cacheDir, "bitmap.png")
                bitmap.saveBitmap(filePath)
                val uri = app.image.FileUtils.getUriForFile(MainApplication.context, filePath)
                val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setDataAndType(uri, "image/*")
                intent.putExtra(Intent.EXTRA_TITLE, filePath.name)
                // Request code 999 identifies this document request when the fragment receives the
                // result.
                owner.startActivityForResult(intent, 999)
            }
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(p1: Any?) = when (type) {
        0 -> handleBitmap(p1 as Bitmap)
        1 -> handleBitmap(p1 as Bitmap)
        2 -> {
            // Any Number is accepted and truncated to an Int before it is used as the color.
            val color = (p1 as Number).toInt()
            owner.viewModel.indexState.value = color
            val alignments = owner.viewModel.alignmentState.value
            owner.viewModel.alignmentState.value = alignments.map { item ->
                item.copy(isSelected = item.color == color)
            }

            val params = Bundle().apply {
                try {
                    // The color is logged as a hex string, so -65536 becomes "ffff0000". If that
                    // conversion throws, the fixed name colorPicker is logged instead.
                    putString("colorName", color.toHexString())
                } catch (e: Exception) {
                    putString("colorName", "colorPicker")
                }
            }
            Firebase.analytics.logEvent("scFont_Quote_Color_CLICK", params)
            CoroutineScope(Dispatchers.IO).launchSafely {
                // Tracking runs in a new IO scope through launchSafely, so the state changes do
                // not wait for it.
                trackColorEvent("scFont_Quote_Color_CLICK", null, null, color)
            }
        }
        else -> {
            val title = p1 as ColorItem
            val params = Bundle().apply {
                putString("colorName", title.color.toHexString())
            }
            Firebase.analytics.logEvent("scFont_Quote_Color_CLICK", params)
            CoroutineScope(Dispatchers.IO).launchSafely {
                trackColorItemEvent("scFont_Quote_Color_CLICK", null, null, title)
            }
            owner.viewModel.indexState.value = title.color
            val alignments = owner.viewModel.alignmentState.value
            // Every item is copied, so at most the items whose color equals the chosen one end up
            // selected and all others are cleared.
            owner.viewModel.alignmentState.value = alignments.map { item ->
                item.copy(isSelected = item.color == title.color)
            }
        }
    }
}
