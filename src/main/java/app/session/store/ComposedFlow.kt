/*
 * Implements one Flow whose behaviour depends on an integer kind. Kind 0 turns stored preferences
 * into session data through SessionPreferencesCollector. Kind 1 drops a value when its derived key
 * equals the previous key. Kinds 2, 3 and any other value combine three, four or five source flows
 * with the given function. Source and transform are untyped and only cast when collect runs, so a
 * wrong pairing fails with ClassCastException at that point.
 */
package app.session.store

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class ComposedFlow(private val kind: Int, private val source: Any, private val transform: Any) :
    Flow<Any?> {
    // kind selects which operator over the source flow(s) this flow stands for
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                // Here source is the preferences flow and transform is the owning store, and each
                // snapshot is mapped to SessionData before it reaches the collector.
                val sessionFlow = source as Flow<Preferences>
                val sessionStore = transform as SessionDataStore
                sessionFlow.collect(SessionPreferencesCollector(collector, sessionStore))
            }
            1 -> {
                val fn2 = source as Flow<Any?>
                val channelFlowTransform = transform as suspend (Any?) -> Any?
                val ref = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                ref.element = ref
                fn2.collect { value -> val key = channelFlowTransform(value); if (ref.element === ref || ref.element != key) { ref.element = key; collector.emit(value) } }
            }
            2 -> {
                val flows = source as Array<Flow<Any?>>
                val function2 = transform as suspend (Any?, Any?, Any?) -> Any?
                combine(flows[0], flows[1], flows[2], function2).collect(collector)
            }
            3 -> {
                val flows = source as Array<Flow<Any?>>
                val function3 = transform as suspend (Any?, Any?, Any?, Any?) -> Any?
                combine(flows[0], flows[1], flows[2], flows[3], function3).collect(collector)
            }
            else -> {
                val flows = source as Array<Flow<Any?>>
                val function3 = transform as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?
                combine(flows[0], flows[1], flows[2], flows[3], flows[4], function3).collect(collector)
            }
        }
    }
}
