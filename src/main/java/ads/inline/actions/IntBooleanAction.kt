/*
 * A no-op (Int, Boolean) callback. Invoking it has no effect.
 */
package ads.inline.actions

object IntBooleanAction : (Int , Boolean)-> Unit{
    override fun invoke(p1: Int, p2: Boolean) {
    }
}
