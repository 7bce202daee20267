package app.perf;

import a1.f;

import ads.inline.AdLayout;
import ads.inline.InlineAdItem;
import ads.request.AdLifecycle;
import ads.request.AdRequest;
import ads.type.AdType;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.facebook.imagepipeline.producers.t0;
import com.norletor.fonts.keyboard.stickers.theme.R;

import e0.e_2;

import f0.j_2;
import f0.p_2;

import h0.k_2;

import i0.d_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.regex.Pattern;

import app.logging2.d0_2;

import k0.c;

import kh.m;

import l0.g0_2;
import l0.i0_2;
import l0.o_2;
import l0.y_2;
import l0.z_2;

/**
 * Several methods branch on type, which the constructors set.
 */
public final class MultiModeCodec implements j0.a_2, c, f0.c, o_2, z_2, o0.o_2, p_2, f, f3.b_2, uj.f, InlineAdItem {
    /**
     * Shared instance created lazily by PerfLogger under this class's lock.
     */
    public static MultiModeCodec instance;
    public int type;

    public MultiModeCodec(final int type) {
        this.initType(type);
    }

    @Override
    public Class a() {
        return InputStream.class;
    }

    @Override
    public File c(final j_2 key) {
        return null;
    }

    @Override
    public void d(final Object o) {
    }

    @Override
    public void e(final j_2 key, final k_2 writer) {
    }

    @Override
    public y_2 f(final g0_2 factory) {
        return new i0_2(factory.b(Uri.class, InputStream.class), 0);
    }

    @Override
    public boolean g(final String libName) {
        // System.loadLibrary throws UnsatisfiedLinkError on failure, so this only ever returns
        // true.
        System.loadLibrary(libName);
        return true;
    }

    @Override
    public AdRequest request() {
        switch (this.type) {
            default: {
                return new AdRequest();
            }
        }
    }

    @Override
    public Object m(final File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public void onLifecycleCompleted(final AdLifecycle lifecycle) {
    }

    @Override
    public AdType getType() {
        // Every type throws here, so callers must not ask this object for its ad type.
        switch (this.type) {
            case 0: {
                throw new IllegalStateException("This method should not be called");
            }
            case 1: {
                throw new IllegalStateException("This method should not be called");
            }
            default: {
                throw new IllegalStateException("This method should not be called");
            }
        }
    }

    @Override
    public int j(final f0.m m) {
        return 1;
    }

    @Override
    public AdLayout layout() {
        // All branches return the same layout.
        switch (this.type) {
            default: {
                return new AdLayout(R.layout.item_home_kaomoji_ads);
            }
            case 1: {
                return new AdLayout(R.layout.item_home_kaomoji_ads);
            }
            case 0: {
                return new AdLayout(R.layout.item_home_kaomoji_ads);
            }
        }
    }

    // Parses the number that follows the leading character of the request's path.
    public static final int parseRangeIndex(final c3.c request) {
        // The value is not used; only the field is read.
        final int ignored = t0.d;
        // Example: path "/12" gives 12. A non-numeric remainder throws NumberFormatException, and
        // an empty path throws from substring(1).
        final String path = request.b.getPath();
        if (path == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        final String s = path.substring(1);
        d0_2.k(s, "this as java.lang.String).substring(startIndex)");
        return Integer.parseInt(s);
    }

    public static final String formatRangeIndex(final int n) {
        // The value is not used; only the field is read.
        final m regex = s2.b_2.c;
        // Integer.MAX_VALUE marks an open end and becomes an empty string. For example, 7 gives
        // "7".
        return n == Integer.MAX_VALUE ? "" : String.valueOf(n);
    }

    /**
     * Null input returns null. Otherwise the regex split must give four parts: "bytes", start, end
     * and total.
     */
    public static s2.b_2 parseContentRange(final String string) {
        if (string == null) {
            return null;
        }
        try {
            final Object value = s2.b_2.c.getValue();
            d0_2.k(value, "<get-headerParsingRegEx>(...)");
            final String[] split = ((Pattern) value).split(string);
            if (split.length != 4) {
                throw new IllegalArgumentException();
            }
            if (!d0_2.e(split[0], "bytes")) {
                throw new IllegalArgumentException();
            }
            final String first = split[1];
            d0_2.k(first, "headerParts[1]");
            final int parseInt = Integer.parseInt(first);
            final String second = split[2];
            d0_2.k(second, "headerParts[2]");
            final int parseInt2 = Integer.parseInt(second);
            final String third = split[3];
            d0_2.k(third, "headerParts[3]");
            final int parseInt3 = Integer.parseInt(third);
            // Requires start < end < total. Equal values are rejected.
            if (parseInt2 <= parseInt) {
                throw new IllegalArgumentException();
            }
            if (parseInt3 <= parseInt2) {
                throw new IllegalArgumentException();
            }
            // Parts bytes, 0, 99, 200 give (0, 99). Parts bytes, 100, 199, 200 reach total - 1, so
            // the end is stored as Integer.MAX_VALUE.
            if (parseInt2 < parseInt3 - 1) {
                return new s2.b_2(parseInt, parseInt2);
            }
            return new s2.b_2(parseInt, Integer.MAX_VALUE);
        }
        catch (IllegalArgumentException ex) {
            // NumberFormatException is an IllegalArgumentException, so number errors are also
            // rewrapped with the header text.
            throw new IllegalArgumentException(String.format(null, "Invalid Content-Range header value: \"%s\"", Arrays.copyOf(new Object[] { string }, 1)), ex);
        }
    }

    @Override
    public boolean h(final Object o, final File file, final f0.m m) {
        boolean b2 = false;
        // Returns true only when the write succeeds. An IOException is logged and yields false.
        // Type 5 expects a ByteBuffer; other types expect a wrapped GIF drawable.
        switch (this.type) {
            default: {
                final q0.c drawable = (q0.c) ((h0.i0_2)o).get();
                try {
                    // The read-only view has its own position, so writing does not move the
                    // drawable's buffer.
                    z0.c.d(((e_2) drawable.c.a.a).d.asReadOnlyBuffer(), file);
                    b2 = true;
                }
                catch (IOException ex) {
                    // 5 is Log.WARN. Below, 3 is Log.DEBUG.
                    if (Log.isLoggable("GifEncoder", 5)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", (Throwable)ex);
                    }
                }
                return b2;
            }
            case 5: {
                final ByteBuffer buffer = (ByteBuffer)o;
                try {
                    z0.c.d(buffer, file);
                    b2 = true;
                }
                catch (IOException ex) {
                    if (Log.isLoggable("ByteBufferEncoder", 3)) {
                        Log.d("ByteBufferEncoder", "Failed to write data", (Throwable)ex);
                    }
                }
                return b2;
            }
        }
    }

    @Override
    public void n(final Bitmap bitmap, final d_2 pool) {
    }

    @Override
    public void o() {
    }

    @Override
    public void onCreated(final View view) {
    }

    @Override
    public void q(final Throwable t) {
        // The throwable is wrapped, so it reaches the caller unchecked.
        throw new RuntimeException("Request threw uncaught throwable", t);
    }

    @Override
    public void b(final Object o) throws IOException {
        ((InputStream)o).close();
    }

    public MultiModeCodec(final int type, final int n) {
        // The second argument is ignored.
        this.initFromCode(type, n);
    }

    /**
     * Leaves type at its default of 0.
     */
    public MultiModeCodec() {
    }

    private void initType(final int type) {
        this.type = type;
    }

    /**
     * Listed codes keep their value, and any other code becomes 14. For example, 30 gives 14.
     */
    private void initFromCode(final int type, final int n) {
        this.type = type;
        switch (type) {
            case 28: {
                this.initType(28);
                break;
            }
            case 29: {
                this.initType(29);
                break;
            }
            case 19: {
                this.initType(19);
                break;
            }
            case 20: {
                this.initType(20);
                break;
            }
            case 22: {
                this.initType(22);
                break;
            }
            case 17: {
                this.initType(17);
                break;
            }
            case 25: {
                this.initType(25);
                break;
            }
            default: {
                this.initType(14);
                break;
            }
            case 15: {
                this.initType(15);
                break;
            }
            case 18: {
                this.initType(18);
                break;
            }
            case 16: {
                this.initType(16);
                break;
            }
            case 23: {
                this.initType(23);
                break;
            }
            case 21: {
                this.initType(21);
                break;
            }
            case 24: {
                this.initType(24);
                break;
            }
        }
    }
}
