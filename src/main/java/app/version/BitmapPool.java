/*
 * Pool that creates bitmaps sized from a byte count and tracks each live bitmap in a set until it
 * is released and recycled. LibraryVersionSet also reads that set as a registry: it copies the
 * contents under the set's own lock and formats them as library versions. The constructors either
 * accept a set from the caller or build one of several kinds.
 */
package app.version;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.Pool;

import com.bumptech.glide.manager.ConnectivityMonitor;

import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class BitmapPool implements Pool {
    public static volatile BitmapPool instance;
    /**
     * Backing set. The no-argument constructor makes it identity-based, so two bitmaps that
     * compare equal are still tracked separately.
     */
    public final Set bitmaps;

    // Mode 2 keeps insertion order; any other mode uses a plain hash set.
    public BitmapPool(int i) {
        if (i != 1) {
            if (i != 2) {
                this.bitmaps = new HashSet<>();
                return;
            }
            this.bitmaps = new LinkedHashSet<>();
            return;
        }
        this.bitmaps = new HashSet();
    }

    public synchronized void removeItem(ConnectivityMonitor.ConnectivityListener reference2) {
        this.bitmaps.remove(reference2);
    }

    @Override
    public Object get(int i) {
        // RGB_565 uses two bytes per pixel, so a single column of ceil(i / 2) rows holds at least
        // i bytes. For i = 5 that is 3 rows, or 6 bytes.
        Bitmap createBitmap = Bitmap.createBitmap(1, (int) Math.ceil(i / 2.0d), Bitmap.Config.RGB_565);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(\n          …   Bitmap.Config.RGB_565)");
        this.bitmaps.add(createBitmap);
        return createBitmap;
    }

    @Override
    public void release(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        Intrinsics.checkNotNullParameter(bitmap, "value");
        this.bitmaps.remove(bitmap);
        // The bitmap is removed from the set before it is recycled, so a bitmap returned through
        // release does not stay in the set once recycled.
        bitmap.recycle();
    }

    public BitmapPool() {
        Set set = Collections.newSetFromMap(new IdentityHashMap<>());
        Intrinsics.checkNotNullExpressionValue(set, "newIdentityHashSet()");
        this.bitmaps = set;
    }

    public BitmapPool(HashSet hashSet) {
        this.bitmaps = hashSet;
    }

    @Override
    public void trim(MemoryTrimType trimType) {
        // Bitmaps here are recycled as soon as they are released, so there is nothing to trim.
    }
}
