/*
 * Loads the image-text categories in the calling coroutine, then hands the list to
 * updateCategories on the main thread.
 */
package app.keyboard.async

import com.norletor.phonekeyboard.keyboard.imagetext.ImageTextCategories
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

val ImageTextCategoriesLoader: suspend CoroutineScope.() -> Unit = {
    val list = ImageTextCategories.getCategories()
    withContext(Dispatchers.Main) {
        ImageTextCategories.updateCategories(list)
    }
}
