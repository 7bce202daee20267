/*
 * A property delegate that hands out a Timber tree tagged with the fixed tag given at
 * construction. Each read calls Timber's tag again and does not keep a tree.
 */
package app.lifecycle;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import timber.log.Timber;

public final class LogTagDelegate {
    public final String tag;

    public LogTagDelegate(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.tag = tag;
    }

    public final Timber.Tree getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // Index 4 is a frame a few calls above getValue. The current stack must be at least five
        // frames deep, or this throws ArrayIndexOutOfBoundsException.
        StackTraceElement element = Thread.currentThread().getStackTrace()[4];
        // The caller's file and line are read but not used for the tag.
        element.getFileName();
        element.getLineNumber();
        return Timber.Forest.tag(this.tag);
    }
}
