/*
 * The base for a granted and denied action pair bound to one PermissionManager; subclasses supply
 * both actions.
 */
package permission;

import kotlin.jvm.functions.Function0;

public abstract class PermissionCallbacks {

    /**
     * Fixed at construction; the subclasses shown pass a singleton manager.
     */
    public final PermissionManager permission;

    public PermissionCallbacks(PermissionManager permissionManager) {
        this.permission = permissionManager;
    }

    public abstract Function0 getOnDenied();

    public abstract Function0 getOnGranted();
}
