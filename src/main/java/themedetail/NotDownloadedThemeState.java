/*
 * Action state for a theme that is not downloaded; the shared instance pairs the NOT_DOWNLOADED
 * status with NoOpCancelCallback.
 */
package themedetail;

public final class NotDownloadedThemeState extends ThemeActionState {

    public static final NotDownloadedThemeState INSTANCE = new NotDownloadedThemeState(ThemeDownloadStatus.NOT_DOWNLOADED, NoOpCancelCallback.INSTANCE);

    public NotDownloadedThemeState(ThemeDownloadStatus themeDownloadStatus, kotlin.jvm.functions.Function0 cancelCallback) {
        super(themeDownloadStatus, cancelCallback);
    }
}
