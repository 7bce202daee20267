/*
 * A shared callback with no arguments that does nothing when invoked.
 */
package app.keyboard.language

object NoOpAction : Function0<Unit> {
    override fun invoke() {

    }
}
