/*
 * A singleton descriptor for reading images from shared storage that picks its permission set
 * once, at class initialization, from the running API level. It is marked required and provides
 * dialog texts through INFO. setPermissions can replace the chosen array for all callers.
 */
package permission;

import android.os.Build;

import com.norletor.fonts.keyboard.stickers.theme.R;

import app.keyboard.loader.PermissionDialogLambda;

import kotlin.jvm.internal.Intrinsics;

public final class StoragePermission extends PermissionManager {

    public static final StoragePermission INSTANCE = new StoragePermission();
    public static final PermissionDialogLambda INFO;

    public static String[] permissions;
    public static final boolean REQUIRED;

    static {
        // Levels are checked from newest down, and the first match wins. API 34 and up requests
        // READ_MEDIA_VISUAL_USER_SELECTED plus READ_MEDIA_IMAGES, and 33 requests
        // READ_MEDIA_IMAGES only. Levels 30 to 32 request READ_EXTERNAL_STORAGE, 29 adds
        // ACCESS_MEDIA_LOCATION to it, and 28 or lower requests READ_EXTERNAL_STORAGE alone.
        int sdkInt = Build.VERSION.SDK_INT;
        permissions = sdkInt >= 34
                ? new String[]{"android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
                "android.permission.READ_MEDIA_IMAGES"}
                : sdkInt >= 33 ? new String[]{"android.permission.READ_MEDIA_IMAGES"}
                : sdkInt >= 30 ? new String[]{"android.permission.READ_EXTERNAL_STORAGE"}
                : sdkInt >= 29
                ? new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_MEDIA_LOCATION"}
                : new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
        REQUIRED = true;
        INFO = new PermissionDialogLambda(INSTANCE, R.string.storage_permission_request, R.string.storage_permission_detail);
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
        Intrinsics.checkNotNullParameter(strArr, "<set-?>");
        permissions = strArr;
    }
}
