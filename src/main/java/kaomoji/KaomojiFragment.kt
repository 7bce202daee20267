package kaomoji

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.SwitchCallback
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.keyboard.imagetext.ImageTextCategories
import imagetext.ImageTextCategoriesAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The kaomoji tab of the sticker screen: the categories of kaomoji.json. A tap on "more" of a
 * category shows an interstitial and then opens the category (SwitchCallback flag 15,
 * KaomojiMoreAction).
 */
class KaomojiFragment : Fragment() {

    val adapter = ImageTextCategoriesAdapter { category -> SwitchCallback(this, 15).invoke(category) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home_kaomoji, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val categories = ImageTextCategories.categories.value.ifEmpty { ImageTextCategories.getCategories() }
            withContext(Dispatchers.Main) { adapter.submitList(categories) }
        }
    }
}
