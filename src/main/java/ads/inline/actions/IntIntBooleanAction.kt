/*
 * A no-op (Int, Int, Boolean) callback. Invoking it has no effect.
 */
package ads.inline.actions

object IntIntBooleanAction : (Int,Int, Boolean) -> Unit {
    override fun invoke(p1: Int, p2: Int, p3: Boolean) {
    }
}
