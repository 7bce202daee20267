package app.viewmodel;

import android.os.Looper;

import java.util.HashSet;

/**
 * Holds the closeables for one view model.
 */
public final class CloseableRegistry {
    public final HashSet closeables = new HashSet();

    // Call this when viewModel is cleared
    public final void closeAll() {
        // The main thread is looked up once and then cached in a shared static field.
        if (com.facebook.imageutils.d_2.a == null) {
            com.facebook.imageutils.d_2.a = Looper.getMainLooper().getThread();
        }
        // closeAll may only run on the main thread, and any other caller gets an exception.
        if (Thread.currentThread() != com.facebook.imageutils.d_2.a) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        for (Object entry : closeables) {
            ae.i.z(entry);
            throw null;
        }
    }
}
