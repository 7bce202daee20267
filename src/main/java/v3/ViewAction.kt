package v3

import com.norletor.phonekeyboard.keyboard.draritor.DrariTorKeyboard

/**
 * Runs once the font panel's new list has been committed: the panel's font list redraws, so the
 * selected and applied marks follow the fonts' new state.
 */
class ViewAction(
    private val fontKeyboard: DrariTorKeyboard,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        fontKeyboard.contentAdapter?.notifyDataSetChanged()
    }
}
