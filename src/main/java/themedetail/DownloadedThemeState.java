/*
 * Action state for a downloaded theme, carrying a callback supplied by the caller.
 */
package themedetail;

public final class DownloadedThemeState extends ThemeActionState {
    public DownloadedThemeState(kotlin.jvm.functions.Function0 callback) {
        super(ThemeDownloadStatus.DOWNLOADED, callback);
    }
}
