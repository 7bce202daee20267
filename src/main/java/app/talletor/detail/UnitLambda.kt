/*
 * Provides a shared no-op callback returning Unit, used as PackDownloadDialog's default onDismiss.
 */
package app.talletor.detail

object UnitLambda : () -> Unit {
    override fun invoke() = Unit
}
