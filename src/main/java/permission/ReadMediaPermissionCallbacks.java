/*
 * Pairs a granted action supplied by the caller with the fixed read-media denied action, bound to
 * StoragePermission.INSTANCE, and gives the pair equals, hashCode and toString based on those two
 * actions.
 */
package permission;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ReadMediaPermissionCallbacks extends PermissionCallbacks {

    public final Function0 onDenied;

    public final Function0 onGranted;

    /**
     * The parameter named cancelCallback becomes onGranted; the denied action is always
     * DefaultActions.READ_MEDIA_DENIED.
     */
    public ReadMediaPermissionCallbacks(Function0 cancelCallback) {
        super(StoragePermission.INSTANCE);
        this.onGranted = cancelCallback;
        this.onDenied = DefaultActions.READ_MEDIA_DENIED;
    }

    @Override // permission.PermissionCallbacks
    public final Function0 getOnDenied() {
        return this.onDenied;
    }

    @Override // permission.PermissionCallbacks
    public final Function0 getOnGranted() {
        return this.onGranted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadMediaPermissionCallbacks)) {
            return false;
        }
        ReadMediaPermissionCallbacks readMediaPermissionCallbacks = (ReadMediaPermissionCallbacks) obj;
        
        // Intrinsics.areEqual accepts null on either side. The bound manager is not compared,
        // because every instance uses StoragePermission.INSTANCE.
        if (!Intrinsics.areEqual(this.onGranted, readMediaPermissionCallbacks.onGranted)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onDenied, readMediaPermissionCallbacks.onDenied)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * onGranted.hashCode() + onDenied.hashCode(), so a null onGranted makes
        // this throw.
        return this.onDenied.hashCode() + (this.onGranted.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The label reads ReadMediaPermission, not the class name.
        return "ReadMediaPermission(onGranted=" + this.onGranted + ", onDenied=" + this.onDenied + ")";
    }
}
