package fc

import android.widget.Toast
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.presentation.MainActivity
import com.norletor.phonekeyboard.presentation.search.SearchFragment

/**
 * A merged lambda whose body is picked by [kind]. Kind 5: a search result could not be opened;
 * the loading dialog closes and a toast says so.
 */
class d_2(
    val receiver: Any?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> {
                val fragment = receiver as SearchFragment
                (fragment.activity as MainActivity?)?.setDialogVisible(false, true)
                // Nothing is shown once the fragment has left its activity.
                fragment.context?.let {
                    Toast.makeText(it, R.string.search_item_open_failed, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
