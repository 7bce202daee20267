/*
 * Action state for a theme being downloaded; the shared instance pairs the DOWNLOADING status with
 * NoOpCancelCallback.
 */
package themedetail;

public final class DownloadingThemeState extends ThemeActionState {
    public static final DownloadingThemeState INSTANCE = new DownloadingThemeState(ThemeDownloadStatus.DOWNLOADING, NoOpCancelCallback.INSTANCE);

    public DownloadingThemeState(ThemeDownloadStatus themeDownloadStatus, kotlin.jvm.functions.Function0 cancelCallback) {
        super(themeDownloadStatus, cancelCallback);
    }
}
