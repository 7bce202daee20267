package keycolor

import androidx.fragment.app.Fragment
import app.logging2.ItemListAdapter

/**
 * The key-colour tab of the customization screen, as its click listener sees it: the swatch list's
 * adapter, [colorAdapter], null until the list is set up.
 */
class KeyColorFragment : Fragment() {
    var colorAdapter: ItemListAdapter? = null
}
