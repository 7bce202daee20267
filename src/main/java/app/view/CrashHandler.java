package app.view;

import app.logging.AppLogger;

import lk.b0_2;
import lk.c0_2;
import lk.o0_2;

import nh.i;

public final class CrashHandler extends nh.a_2 implements c0_2 {
    public final int mode;

    public CrashHandler(int mode) {
        super(b0_2.c);
        this.mode = mode;
    }

    /**
     * Mode 0 logs the failure from a new scope, not from the failed context. Any other mode
     * ignores the exception.
     */
    @Override
    public final void m(i coroutineContext, Throwable th) {
        switch (mode) {
            case 0:
                {
                    AppLogger instance = AppLogger.INSTANCE;
                    String message = d3.a_2.T(coroutineContext) + " on " + coroutineContext + " crashed";
                    ViewScopes.launchInScope(d3.a_2.b(o0_2.c_3), new LogMessageTask(message, th, null));
                    return;
                }
            default:
                return;
        }
    }
}
