package permission

import android.content.Context
import android.widget.Toast

/**
 * The permission dialog's "deny" action (kind 0, the only kind): tells the user with a toast of
 * [messageRes] what the refused permission is needed for.
 */
class PermissionDenyLambda(private val context: Context, private val messageRes: Int, private val kind: Int) : () -> Unit {
    override fun invoke() {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
    }
}
