package themedetail

/** A cancel callback that has nothing to cancel. */
object NoOpCancelCallback : () -> Unit {
    override fun invoke() {}
}
