/*
 * Sends each Timber log line to two places. The crash reporter gets one bracketed text line with
 * any throwable appended. The normal debug log gets the line under a tag with the prefix haki-.
 */
package app.lifecycle;

import app.analytics.CrashReporter;
import app.util.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class HakiDebugTree extends Timber.DebugTree {

    @Override
    public final String createStackElementTag(StackTraceElement element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // Tags are built from the call site's file and line, for example Main.java:42, and not
        // from the class name.
        return element.getFileName() + ':' + element.getLineNumber();
    }

    @Override
    public final void log(int priority, String tag, String message, Throwable t) {
        Intrinsics.checkNotNullParameter(message, "message");
        CrashReporter crashReporter = CrashReporter.getInstance();
        StringBuilder sb = new StringBuilder("[");
        sb.append(tag);
        sb.append("]: ");
        sb.append(message);
        sb.append(' ');
        // When no throwable is given, only a trailing space follows the message in the crash
        // reporter line.
        sb.append(t != null ? "\t|\t -- throwable -->: " + t : "");
        crashReporter.log(sb.toString());
        super.log(priority, "haki-" + tag, StringUtils.concat("\u2502 [", tag, "]: ", message), t);
    }
}
