/*
 * Holds one keyboard theme built from optional key, effect, lens and sound components plus a font
 * component that is always present, and fetches their files. Callers await the Deferred from
 * downloadFile. It first asks hasAllFile, and if anything is missing it starts one child download
 * per present component in the same scope, then combines their Boolean results.
 */
package com.norletor.phonekeyboard.service.keyboard.model

import com.facebook.imagepipeline.nativecode.c
import app.keyboard.item.ItemComponentLocal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import extensions.toColor as toColorValue

data class AutoComponent(
    val name: String = "",
    val thumbnail: String = "https://cdn.example/phone-keyboard/result/keyComponent/thumbnail/${name}.png",
    val keyComponent: ItemComponentLocal? = null,
    val isDownloaded: Boolean = false,
    val isDownloading: Boolean = false,
    val effectComponent: ItemComponentLocal? = null,
    val lensComponent: ItemComponentLocal? = null,
    val textColorString: String = "#000000",
    val fontKeyComponent: ItemComponentLocal = c.t(),
    val soundComponent: ItemComponentLocal? = null
) {

    // Downloads every present component in parallel; true only when all of them succeed.
    fun downloadFile(scope: CoroutineScope = GlobalScope) = scope.async {
        // When every present component already has its files, no child job is started and the
        // Deferred completes with true.
        if (hasAllFile()) {
            return@async true
        }
        // Each async below is a child of the outer job, so an exception in one download cancels
        // the others and fails the returned Deferred.
        val jobs = ArrayList<Deferred<Boolean>>()
        keyComponent?.let {
            jobs.add(
                async {
                    it.downloadFiles()
                }
            )
        }
        effectComponent?.let {
            jobs.add(
                async {
                    it.downloadFiles()
                }
            )
        }
        lensComponent?.let {
            jobs.add(
                async {
                    it.downloadFiles()
                }
            )
        }
        // fontKeyComponent is non-null, so this job is always added; a theme with no optional
        // components runs exactly one download.
        fontKeyComponent.let {
            jobs.add(
                async {
                    it.downloadFiles()
                }
            )
        }
        soundComponent?.let {
            jobs.add(
                async {
                    it.downloadFiles()
                }
            )
        }
        // awaitAll waits for every job before all folds the results; for example, true, false,
        // true yields false.
        return@async jobs.awaitAll().all { it }

    }

    /**
     * Null components are skipped, and the check returns false at the first present component
     * whose hasAllFiles is false.
     */
    fun hasAllFile(): Boolean {
        var isSuccess = true
        keyComponent?.let {
            isSuccess = isSuccess && it.hasAllFiles()
            if (!isSuccess)
                return false
        }
        effectComponent?.let {
            isSuccess = isSuccess && it.hasAllFiles()
            if (!isSuccess)
                return false
        }
        lensComponent?.let {
            isSuccess = isSuccess && it.hasAllFiles()
            if (!isSuccess)
                return false
        }
        fontKeyComponent?.let {
            isSuccess = isSuccess && it.hasAllFiles()
            if (!isSuccess)
                return false
        }
        soundComponent?.let {
            isSuccess = isSuccess && it.hasAllFiles()
            if (!isSuccess)
                return false
        }
        return true
    }

    /**
     * The stored string is converted on every call; no result is cached.
     */
    fun textColor(): Int {
        return textColorString.toColorValue()
    }
}
