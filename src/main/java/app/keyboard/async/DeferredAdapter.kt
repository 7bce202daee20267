package app.keyboard.async

class DeferredAdapter(
    private val kind: Int,
    private val block: () -> Any?,
) : Function0<Any?> {
    /**
     * kind 0 discards the block result and returns Unit. Any kind above 1 requires an Iterable.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            block()
            Unit
        }
        1 -> block().let { if (it is tj.a_2) it.h() else it }
        else -> lh.s_2.Q0(block() as Iterable<*>)
    }
}
