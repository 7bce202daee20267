package v3

import app.draritor.DrariTorFragment

/**
 * A merged lambda whose body is picked by [kind]. Kind 14 runs on the main thread once a special
 * font has been applied: the font list redraws, so its selected and applied marks move to the new
 * font.
 */
class w_2(
    val receiver: Any?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> {
                val fragment = receiver as DrariTorFragment
                fragment.adapter?.notifyDataSetChanged()
            }
        }
    }
}
