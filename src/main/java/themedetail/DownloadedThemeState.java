package themedetail;

/**
 * State after download finishes, keeping the callback passed in.
 */
public final class DownloadedThemeState extends ThemeActionState {
    public DownloadedThemeState(vh.a_2 callback) {
        super(ThemeDownloadStatus.DOWNLOADED, callback);
    }
}
