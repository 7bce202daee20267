/*
 * Fetches the image-text list where the coroutine runs, then switches to the main dispatcher to
 * pass it to updateImageTexts.
 */
package app.keyboard.async

import com.norletor.phonekeyboard.keyboard.imagetext.ImageTextCategories
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

val ImageTextListLoader: suspend CoroutineScope.() -> Unit = {
    val list = ImageTextCategories.getImageTexts()
    withContext(Dispatchers.Main) {
        ImageTextCategories.updateImageTexts(list)
    }
}
