/*
 * Builds a space-separated "name/version" string from a fixed set of LibraryVersion values at
 * construction. Each describe call then appends the versions currently held in the BitmapPool's
 * set.
 */
package app.version;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class LibraryVersionSet {
    public final BitmapPool bitmapRegistrar;
    public final String description;

    public LibraryVersionSet(Set set, BitmapPool bitmapPool) {
        this.description = joinVersions(set);
        this.bitmapRegistrar = bitmapPool;
    }

    /**
     * For example, {a/1, b/2} in iteration order gives "a/1 b/2", and an empty set gives an empty
     * string. Every element must be a LibraryVersion, or the cast throws.
     */
    public static String joinVersions(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        BitmapPool bitmapPool = this.bitmapRegistrar;
        Set set;
        // Snapshot the registered versions under the set's lock.
        synchronized (bitmapPool.bitmaps) {
            set = new LinkedHashSet(bitmapPool.bitmaps);
        }
        // When the snapshot is empty, only the fixed description is returned, with no trailing
        // space.
        if (!set.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            sb.append(this.description);
            sb.append(' ');
            sb.append(joinVersions(set));
            return sb.toString();
        }
        return this.description;
    }
}
