/*
 * Shares a sticker set's downloaded files through one ACTION_SEND_MULTIPLE chooser. The file paths
 * are read on the IO dispatcher and turned into content URIs through FileProvider, and the chooser
 * is started once the coroutine is back on the lifecycle scope's dispatcher. The work begins in
 * the constructor, so creating the object is the only call needed.
 */
package com.norletor.phonekeyboard.presentation.sticker

import android.content.Intent
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Shares the downloaded files of [keyboard] through the system chooser as soon as it is created.
 * Nothing is shared when the set is null or not fully downloaded.
 */
class ShareStickerUseCase(
    lifecycleScope: LifecycleCoroutineScope,
    private val activity: FragmentActivity,
    private val keyboard: StickerModel?,
) {
    init {
        lifecycleScope.launch {
            val sticker = keyboard ?: return@launch
            val files = withContext(Dispatchers.IO) { sticker.getLocalSticker().map { File(it) } }
            if (files.isEmpty()) return@launch
            // The authority must match a declared FileProvider authority, or getUriForFile throws.
            val authority = activity.packageName + ".provider"
            val uris = ArrayList(files.map { FileProvider.getUriForFile(activity, authority, it) })
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                type = "image/*"
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                putExtra(Intent.EXTRA_SUBJECT, sticker.displayedName)
                // The read grant lets the receiving app open the content URIs.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            activity.startActivity(Intent.createChooser(intent, sticker.displayedName))
        }
    }
}
