/*
 * Inflates the fragment's view binding from the given inflater and container, attaching it to the
 * container only when attach is true.
 */
package talletor

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.FragmentHomeTextArtBinding

object TalleTorInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeTextArtBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean) =
        FragmentHomeTextArtBinding.inflate(inflater, container, attach)
}
