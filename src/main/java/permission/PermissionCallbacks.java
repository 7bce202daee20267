package permission;

import functions.CancelCallback;

/**
 * Pairs one permission manager with the granted and denied actions its subclasses provide.
 */
public abstract class PermissionCallbacks {

    public final PermissionManager permission;

    public PermissionCallbacks(PermissionManager permissionManager) {
        this.permission = permissionManager;
    }

    public abstract CancelCallback getOnDenied();

    public abstract CancelCallback getOnGranted();
}
