/*
 * Decorates an inline ad so that a remotely sourced placement theme is applied to the adapter's
 * native template before the wrapped ad builds its view. Layers of WrappedAdapter are unwrapped
 * recursively to reach the template, and the search ends with null at the first adapter that is
 * neither type.
 */
package ads.inline

import ads.InlineAd
import ads.inline.AdTemplate as InlineAdAdapter
import android.app.Activity
import android.view.View
import app.lifecycle.LogTagDelegate
import dev.norletor.haki.ads.inline.NativeTemplate
import dev.norletor.haki.controller.dto.InlineThemeDTO
import dev.norletor.haki.controller.placement.Placement
import dev.norletor.haki.controller.placement.RemoteData
import timber.log.Timber

class InlineCustomizer(placement: Placement, ad: InlineAd) : InlineAdDecorator(placement, ad) {
    override val log: Timber.Tree by LogTagDelegate("InlineCustomizer")

    override fun getView(context: Activity, listener: InlineAdListener, adapter: InlineAdAdapter): View? {
        val theme = placement.theme
        if (theme.dataSource == RemoteData.DataSource.REMOTE) {
            val t = findNativeTemplate(adapter)
            // If there is no native template or the theme value is null, the view is built without
            // a theme. The call to super happens in every case.
            if (t != null) {
                (theme.value() as InlineThemeDTO?)?.apply(t)
            }
        }
        return super.getView(context, listener, adapter)
    }

    companion object {
        // Unwraps wrapped adapters until a native template is found
        fun findNativeTemplate(h: InlineAdAdapter): NativeTemplate? {
            return when (h) {
                is NativeTemplate -> h
                is WrappedAdapter -> findNativeTemplate(h.inner)
                else -> null
            }
        }
    }
}
