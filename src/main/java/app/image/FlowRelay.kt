/*
 * Passes each value the shared flow emits to the callback; collecting never completes, hence
 * Nothing.
 */
package app.image

import kotlinx.coroutines.flow.SharedFlow

class FlowRelay(
    private val flow: SharedFlow<Any?>,
    private val block: (Any?) -> Unit
) {
    suspend fun relay(): Nothing {
        flow.collect { block(it) }
    }
}
