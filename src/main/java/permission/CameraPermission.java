/*
 * A singleton descriptor for the camera permission: it requests the CAMERA permission alone, marks
 * it required, and supplies dialog texts through INFO. The array lives in a mutable static field,
 * and getPermissions returns that same array, so setPermissions changes it for every caller.
 */
package permission;

import com.norletor.fonts.keyboard.stickers.theme.R;

import app.keyboard.loader.PermissionDialogLambda;

import kotlin.jvm.internal.Intrinsics;

public final class CameraPermission extends PermissionManager {

    /**
     * INSTANCE is initialized before the static block, so INFO receives an instance that is
     * already built.
     */
    public static final CameraPermission INSTANCE = new CameraPermission();
    public static final PermissionDialogLambda INFO;

    public static String[] permissions;
    public static final boolean REQUIRED;

    static {
        permissions = new String[]{"android.permission.CAMERA"};
        REQUIRED = true;
        INFO = new PermissionDialogLambda(INSTANCE, R.string.camera_permission_request, R.string.camera_permission_detail);
    }

    @Override // permission.PermissionManager
    public final PermissionDialogLambda getInfo() {
        return INFO;
    }

    @Override // permission.PermissionManager
    public final String[] getPermissions() {
        return permissions;
    }

    @Override // permission.PermissionManager
    public final boolean isRequired() {
        return REQUIRED;
    }

    @Override // permission.PermissionManager
    public final void setPermissions(String[] strArr) {
        // A null array throws here instead of being stored; the new array replaces the old one for
        // all callers.
        Intrinsics.checkNotNullParameter(strArr, "<set-?>");
        permissions = strArr;
    }
}
