package permission

/**
 * The default "denied" actions of the permission requests: nothing more happens when the user
 * refuses (the manager's own dialog has already explained the permission).
 */
object DefaultActions {
    @JvmField
    val CAMERA_DENIED: () -> Unit = {}

    @JvmField
    val READ_MEDIA_DENIED: () -> Unit = {}
}
