/*
 * Coroutine exception handler added by ViewScopes; mode 0 launches a LogMessageTask on an
 * IO-dispatched scope to log the crashed job, its context and the throwable, and any other mode
 * ignores the exception.
 */
package app.view;

import app.logging.AppLogger;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.CoroutineContext;

public final class CrashHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int mode;

    public CrashHandler(int mode) {
        super(CoroutineExceptionHandler.Key);
        this.mode = mode;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        switch (mode) {
            case 0:
                {
                    AppLogger instance = AppLogger.INSTANCE;
                    // The message reads job, then " on ", then the context, then " crashed";
                    // getJob throws if the context holds no Job.
                    String message = kotlinx.coroutines.JobKt.getJob(coroutineContext) + " on " + coroutineContext + " crashed";
                    // launchInScope adds another mode-0 CrashHandler, so a failure while logging
                    // is routed back through this handler.
                    ViewScopes.launchInScope(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new LogMessageTask(message, th, null));
                    return;
                }
            default:
                return;
        }
    }
}
