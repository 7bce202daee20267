package app.perf

import android.view.View
import ads.inline.AdTemplate
import ads.inline.LayoutSpec
import ads.result.AdResult
import ae.AdRequest
import dev.norletor.haki.ads.inline.NativeTemplate

/**
 * Native ad template for an ad shown as one row of a list: the small (SM1) native layout, styled
 * like the presets, with [columns] the number of list columns the row spans.
 */
class InlineListTemplate(val columns: Int) : AdTemplate {
    private val style = NativeTemplate.SM1.copy()

    override fun request(): AdRequest = style.request()

    override fun layout(): LayoutSpec = style.layout()

    override fun onCreated(view: View?) = style.onCreated(view)

    override fun onLifecycleCompleted(result: AdResult) = style.onLifecycleCompleted(result)
}
