package keycolor

import android.annotation.SuppressLint

/**
 * Work posted to the key-colour list. Kind 0 (editing has ended) rebinds every swatch, so the rows
 * take taps again and show the current selection.
 */
class KeyColorRunnable(private val fragment: KeyColorFragment, private val kind: Int) : Runnable {
    @SuppressLint("NotifyDataSetChanged")
    override fun run() {
        when (kind) {
            0 -> fragment.colorAdapter?.notifyDataSetChanged()
        }
    }
}
