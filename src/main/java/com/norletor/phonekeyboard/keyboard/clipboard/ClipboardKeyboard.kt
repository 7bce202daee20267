/*
 * Hosts the clipboard panel inside the keyboard. createBinding inflates keyboard_clipboard into
 * this view, setupRecyclerView shows a ClipboardAdapter in rvClipboard as a vertical list, and
 * startCollecting runs a ClipboardLaunchCoroutine on the inherited scope. setupRecyclerView does
 * nothing while binding is null.
 */
package com.norletor.phonekeyboard.keyboard.clipboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.fonts.keyboard.stickers.theme.databinding.KeyboardClipboardBinding
import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2
import keyboard.HiltViewBindingFragment
import kotlinx.coroutines.launch
import app.clipboard.ClipboardAdapter
import app.clipboard.ClipboardCallback
import app.clipboard.ClipboardLaunchCoroutine

internal class ClipboardKeyboard(
context: Context,
attrs: AttributeSet
) : HiltViewBindingFragment<KeyboardClipboardBinding>(context, attrs) {

    /**
     * Built once and kept across setupRecyclerView calls, so a repeated setup reattaches the same
     * adapter.
     */
    var adapter : ClipboardAdapter? = null

    override fun startCollecting() {
        // Skipped when scope is null; the block is a ClipboardLaunchCoroutine on this view, cast
        // to the suspend lambda type that launch expects.
        scope?.launch(block = ClipboardLaunchCoroutine(this@ClipboardKeyboard, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
    override fun setupRecyclerView() {
        binding?.let {
            if (adapter == null) {
                // Three ClipboardCallback instances on this view, told apart only by index 0, 1
                // and 2; the third is assigned as onPaste.
                adapter = ClipboardAdapter(ClipboardCallback(this, 0), ClipboardCallback(this, 1))
                adapter?.onPaste = ClipboardCallback(this, 2)
            }
           with(it) {
               rvClipboard.apply {
                   // Qualified because inside apply the bare name adapter means the RecyclerView's
                   // own property.
                   adapter = this@ClipboardKeyboard.adapter
                   setHasFixedSize(true)
                   layoutManager = LinearLayoutManager(
                       this@ClipboardKeyboard.context,
                       LinearLayoutManager.VERTICAL,
                       false
                   )
               }
           }
        }
        // The cast fails if the service is not a KeyboardIMEV2
        val service = imeService as KeyboardIMEV2?
    }

    override fun createBinding(): KeyboardClipboardBinding {
        val view = LayoutInflater.from(context).inflate(R.layout.keyboard_clipboard, this, false)
        addView(view)
        return KeyboardClipboardBinding.bind(view)
    }
}
