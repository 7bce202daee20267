/*
 * A no-argument no-op callback. The kind argument is ignored, so PLAIN and ALTERNATE behave the
 * same.
 */
package ads.inline.actions

class UnitAction(kind: Int) : () -> Unit {
    override fun invoke() = Unit

    companion object {
        val PLAIN = UnitAction(0)
        val ALTERNATE = UnitAction(1)
    }
}
