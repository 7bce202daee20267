/*
 * Collects the ad model's callback flow into an AdCallbackBlock bound to the item. When the flow
 * is null, load returns at once.
 */
package talletor

import com.norletor.phonekeyboard.service.keyboard.model.AdModel2
import bindings.AdItemBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class AdCallbackLoader(
    private val adModel: AdModel2<*>,
    private val host: AdItemBinding
) {
    suspend fun load(scope: CoroutineScope) {
        adModel.adCallback?.collectLatest(AdCallbackBlock(host, null))
    }
}
