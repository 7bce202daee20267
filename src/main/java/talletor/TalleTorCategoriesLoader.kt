package talletor

import com.norletor.phonekeyboard.keyboard.imagetext.ImageTextCategories
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TalleTorCategoriesLoader(private val fragment: TalleTorFragment) {
    suspend fun load(scope: CoroutineScope) {
        // Reading the property creates the view model if it does not exist yet
        fragment.viewModel
        val categories = ImageTextCategories.getTalleTorCategories()
        withContext(Dispatchers.Main) {
            loadCategoriesBlock(fragment, categories)
        }
    }
}
