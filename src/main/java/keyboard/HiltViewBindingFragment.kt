package keyboard

import android.content.Context
import android.content.ContextWrapper
import android.inputmethodservice.InputMethodService
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import keyboard.download.KeyboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Base of the keyboard's panels (emoji, GIF, clipboard, stickers...): a view inside the input
 * view that inflates its own layout into itself once (createBinding), wires it (setUpBinding,
 * setupRecyclerView) and, while attached to a window, runs its collectors in scope
 * (startCollecting). The panels share the input-method service's view model.
 */
abstract class HiltViewBindingFragment<B : ViewBinding>(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    var binding: B? = null

    /** Main-thread scope of the attached panel; null while detached. */
    var scope: CoroutineScope? = null

    /** The input-method service that inflated this panel. */
    val ime: InputMethodService?
        get() {
            var c: Context? = context
            while (c is ContextWrapper) {
                if (c is InputMethodService) return c
                c = c.baseContext
            }
            return null
        }

    val imeService: InputMethodService? get() = ime

    /** The editor's connection and its description; null while no editor is bound. */
    val currentInputConnection: InputConnection? get() = ime?.currentInputConnection
    val editorInfo: EditorInfo? get() = ime?.currentInputEditorInfo

    val viewModel: KeyboardViewModel? get() = (ime as? Hilt_KeyboardIMEV2)?.getViewModel()

    abstract fun createBinding(): B

    open fun setUpBinding() {}

    open fun setupRecyclerView() {}

    open fun startCollecting() {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (binding == null) {
            binding = createBinding()
        }
        setUpBinding()
        setupRecyclerView()
        scope = MainScope()
        startCollecting()
    }

    override fun onDetachedFromWindow() {
        scope?.cancel()
        scope = null
        super.onDetachedFromWindow()
    }
}
