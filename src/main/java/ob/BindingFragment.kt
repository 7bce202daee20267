package ob

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import base.ViewBindingFragment

/**
 * A [ViewBindingFragment] that also observes its state: once the views are set up and bound,
 * [subscribe] starts the collectors.
 */
abstract class BindingFragment<VB : ViewBinding> : ViewBindingFragment<VB>() {

    open fun subscribe() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribe()
    }
}
