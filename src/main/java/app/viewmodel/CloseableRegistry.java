package app.viewmodel;

import dagger.hilt.android.internal.ThreadUtil;

import java.util.HashSet;

/**
 * Holds the closeables for one view model.
 */
public final class CloseableRegistry {
    public final HashSet closeables = new HashSet();

    // Call this when viewModel is cleared
    public final void closeAll() {
        // The main thread is looked up once and then cached in a shared static field.
        // closeAll may only run on the main thread, and any other caller gets an exception.
        ThreadUtil.ensureMainThread();
        for (Object entry : closeables) {
            throw null;
        }
    }
}
