/*
 * Base for the theme action states, holding the callback that each one is built with.
 */
package themedetail;

public abstract class ThemeActionState {

    public final kotlin.jvm.functions.Function0 callback;

    public ThemeActionState(ThemeDownloadStatus downloadStatus, kotlin.jvm.functions.Function0 cancelCallback) {
        this.callback = cancelCallback;
    }
}
