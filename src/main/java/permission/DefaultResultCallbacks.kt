package permission

/**
 * What a PermissionManager runs after a request until a caller sets its own callbacks: nothing,
 * on either answer.
 */
object DefaultResultCallbacks {
    @JvmField
    val GRANTED: () -> Unit = {}

    @JvmField
    val DENIED: () -> Unit = {}
}
