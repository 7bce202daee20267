/*
 * Returns its string argument unchanged, as a String-to-String function.
 */
package keyboard

object StringIdentity : (String) -> String {
    override fun invoke(it: String): String = it
}
