/*
 * Firebase component factory with two modes, chosen by kind. Kind 0 reads one device or app
 * property, selected by the payload's type, and wraps it with the given name in a LibraryVersion.
 * Any other kind delegates to the factory of the Component held as payload and wraps that call in
 * a trace section named after name. Each branch casts the payload, so its class must match the
 * kind.
 */
package app.version;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Component;

import com.google.firebase.components.ComponentContainer;

import app.device.DeviceProperty;

import com.google.firebase.FirebaseCommonRegistrar;

public final class AppInfoComponent implements ComponentFactory {
    /**
     * 0 selects the property path. Every other value selects the traced delegation path.
     */
    public final int kind;
    public final String name;
    public final Object payload;

    public AppInfoComponent(String str, Object obj, int i) {
        this.kind = i;
        this.name = str;
        this.payload = obj;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Starts empty and stays empty when the chosen property is unavailable, so LibraryVersion
        // always receives a non-null version.
        String str = "";
        int i = this.kind;
        Object obj = this.payload;
        String str2 = this.name;
        switch (i) {
            case 0:
                VersionSource versionSource = (VersionSource) obj;
                Context context2 = (Context) componentContainer.get(Context.class);
                DeviceProperty propertyValueProvider = (DeviceProperty) versionSource;
                // Type 6 gives targetSdkVersion, 7 gives minSdkVersion, 8 gives the device form
                // factor, and any other type gives the installer package name.
                switch (propertyValueProvider.type) {
                    case 6:
                        ApplicationInfo applicationInfo = context2.getApplicationInfo();
                        if (applicationInfo != null) {
                            str = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        }
                        break;
                    case 7:
                        ApplicationInfo applicationInfo2 = context2.getApplicationInfo();
                        if (applicationInfo2 != null) {
                            str = String.valueOf(applicationInfo2.minSdkVersion);
                            break;
                        }
                        break;
                    case 8:
                        int i4 = Build.VERSION.SDK_INT;
                        // The checks run in the order tv, watch, auto, embedded, and the first
                        // feature found wins. Embedded is tested only on API 26 and later. A
                        // device with none of these features keeps the empty string.
                        if (!context2.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            if (!context2.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                if (!context2.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                    if (i4 >= 26 && context2.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                                        str = "embedded";
                                        break;
                                    }
                                } else {
                                    str = "auto";
                                    break;
                                }
                            } else {
                                str = "watch";
                                break;
                            }
                        } else {
                            str = "tv";
                            break;
                        }
                        break;
                    default:
                        String installerPackageName = context2.getPackageManager().getInstallerPackageName(context2.getPackageName());
                        if (installerPackageName != null) {
                            // Spaces and slashes become underscores, so an installer name such as
                            // "a b/c" is reported as "a_b_c".
                            str = installerPackageName.replace(' ', '_').replace('/', '_');
                            break;
                        }
                        break;
                }
                return new LibraryVersion(str2, str);
            default:
                Component componentHolder = (Component) obj;
                try {
                    // endSection runs in finally, so the section closes even when the delegate
                    // throws and begin and end calls stay paired on this thread.
                    Trace.beginSection(str2);
                    return componentHolder.getFactory().create(componentContainer);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
