/*
 * Suspending callback that passes its nullable-int flow to ResultUtils.collectFlow, with a
 * FontChangeBlock for the owner handling each value.
 */
package app.events

import app.base.ResultUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FontChangeCollector(
    val flow: Flow<Int?>,
    val owner: ListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ResultUtils.collectFlow(flow, FontChangeBlock(owner))
    }
}
