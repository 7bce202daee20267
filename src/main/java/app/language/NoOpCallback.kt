/*
 * A shared no-argument callback that does nothing, for callers that require a callback.
 */
package app.language

object NoOpCallback : () -> Unit {
    override fun invoke() {
        // No-op
    }

}
