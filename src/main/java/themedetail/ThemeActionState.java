package themedetail;

public abstract class ThemeActionState {

    public final vh.a_2 callback;

    /**
     * Base for the theme action states; each keeps the callback given here.
     */
    public ThemeActionState(ThemeDownloadStatus downloadStatus, vh.a_2 cancelCallback) {
        this.callback = cancelCallback;
    }
}
