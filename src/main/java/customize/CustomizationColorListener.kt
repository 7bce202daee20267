package customize

import com.norletor.phonekeyboard.presentation.custom.CustomizationFragment

/** A colour picked on a colour page (kind 0: the key text) goes to the view model. */
class CustomizationColorListener(private val fragment: CustomizationFragment, private val kind: Int) : (Int) -> Unit {
    override fun invoke(color: Int) {
        fragment.viewModel.setKeyboardColor(color)
    }
}
