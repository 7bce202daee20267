/*
 * Pairs a granted action supplied by the caller with the fixed camera denied action, bound to
 * CameraPermission.INSTANCE through the base class. equals, hashCode and toString compare and show
 * only those two actions, so instances built with equal onGranted functions are equal.
 */
package permission;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class CameraPermissionCallbacks extends PermissionCallbacks {

    public final Function0 onDenied;

    public final Function0 onGranted;

    public CameraPermissionCallbacks(Function0 onGranted) {
        super(CameraPermission.INSTANCE);
        this.onGranted = onGranted;
        // The denied action is always DefaultActions.CAMERA_DENIED; no constructor argument can
        // change it.
        this.onDenied = DefaultActions.CAMERA_DENIED;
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
        if (!(obj instanceof CameraPermissionCallbacks)) {
            return false;
        }
        CameraPermissionCallbacks cameraPermissionCallbacks = (CameraPermissionCallbacks) obj;
        
        // Intrinsics.areEqual accepts null on either side. The bound manager is not compared,
        // since every instance passes the same CameraPermission.INSTANCE.
        if (!Intrinsics.areEqual(this.onGranted, cameraPermissionCallbacks.onGranted)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onDenied, cameraPermissionCallbacks.onDenied)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * onGranted.hashCode() + onDenied.hashCode(), so onGranted must be
        // non-null here or this throws.
        return this.onDenied.hashCode() + (this.onGranted.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CameraPermission(onGranted=" + this.onGranted + ", onDenied=" + this.onDenied + ")";
    }
}
