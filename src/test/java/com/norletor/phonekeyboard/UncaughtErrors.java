package com.norletor.phonekeyboard;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Gives the test JVM what a device's runtime has: a default handler for uncaught exceptions, set
 * before any app starts. Crashlytics hands an uncaught exception on to the default handler it
 * found at its start, and with none it ends the JVM (and every later test) with System.exit; here
 * the exception is printed.
 */
public class UncaughtErrors extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
                System.out.println("Uncaught in " + thread.getName() + ":");
                error.printStackTrace(System.out);
            });
        }
    }
}
