package app.device;

import app.version.VersionSource;

/**
 * Names which device or package property AppInfoComponent reports as a version: 6 the target SDK,
 * 7 the minimum SDK, 8 the device form factor (tv, watch, auto, embedded), any other the installer.
 */
public final class DeviceProperty implements VersionSource {
    public final int type;

    public DeviceProperty(int type) {
        this.type = type;
    }
}
