/*
 * Runs a block and adapts its result by kind: 0 returns Unit, 1 unwraps an AbstractScopeAdapter to
 * its actualScope, and others copy an Iterable to a List.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.keyboard.async

class DeferredAdapter(
    private val kind: Int,
    private val block: () -> Any?,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            block()
            Unit
        }
        1 -> block().let { if (it is kotlin.reflect.jvm.internal.impl.resolve.scopes.AbstractScopeAdapter) it.actualScope else it }
        else -> (block() as Iterable<*>).toList()
    }
}
