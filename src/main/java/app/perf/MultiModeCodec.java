/*
 * Implements several Glide, Fresco, SoLoader and ad callback interfaces in one class, with an int
 * type set by the constructors whose value changes the outcome only in encode. As a Glide disk
 * cache it stores and finds nothing; as a file opener and model loader factory it serves
 * InputStreams; as an encoder it writes GIF or ByteBuffer data to a file. Static helpers parse
 * Fresco byte ranges from Content-Range headers and request paths. The static instance is created
 * lazily by PerfLogger under a lock on this class.
 */
package app.perf;

import com.bumptech.glide.util.pool.FactoryPools;

import ads.inline.LayoutSpec;
import ads.inline.AdTemplate;
import ads.result.AdResult;
import ae.AdRequest;
import dev.norletor.haki.ads.base.AdType;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.facebook.imagepipeline.producers.LocalResourceFetchProducer;
import com.norletor.fonts.keyboard.stickers.theme.R;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.ResourceEncoder;

import com.bumptech.glide.load.engine.cache.DiskCache;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.StringLoader;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

public final class MultiModeCodec implements DiskCache, GlideExecutor.UncaughtThrowableStrategy, com.bumptech.glide.load.Encoder, FileLoader.FileOpener, ModelLoaderFactory, com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks, ResourceEncoder, FactoryPools.Resetter, com.facebook.soloader.nativeloader.NativeLoaderDelegate, AdTemplate {
    /**
     * Shared instance; PerfLogger creates it with type 0 while holding the lock on
     * MultiModeCodec.class.
     */
    public static MultiModeCodec instance;
    /** Splits a Content-Range header such as "bytes 0-99/200" into its four parts. */
    public static final Lazy headerParsingRegEx = LazyKt.lazy(() -> Pattern.compile("[-/ ]"));
    /**
     * Set only by the constructors; encode takes the ByteBuffer path for 5 and the GIF path for
     * any other value.
     */
    public int type;

    public MultiModeCodec(final int type) {
        this.initType(type);
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public File get(final Key key) {
        return null;
    }

    @Override
    public void reset(final Object o) {
    }

    @Override
    public void put(final Key key, final DiskCache.Writer writer) {
    }

    @Override
    public ModelLoader build(final MultiModelLoaderFactory factory) {
        // StringLoader turns string models into Uris, then this Uri-to-InputStream loader from the
        // factory does the loading.
        return new StringLoader(factory.build(Uri.class, InputStream.class));
    }

    @Override
    public boolean loadLibrary(final String libName, final int flags) {
        System.loadLibrary(libName);
        return true;
    }

    @Override
    public AdRequest request() {
        // Every type gets a fresh AdRequest.
        switch (this.type) {
            default: {
                return new AdRequest();
            }
        }
    }

    @Override
    public Object open(final File file) throws FileNotFoundException {
        // Throws FileNotFoundException for a missing file; the stream is closed by close, which
        // casts it back to InputStream.
        return new FileInputStream(file);
    }

    @Override
    public void onLifecycleCompleted(final AdResult lifecycle) {
    }

    public AdType getType() {
        // Every type value throws, so callers must not use this method.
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
    public com.bumptech.glide.load.EncodeStrategy getEncodeStrategy(final com.bumptech.glide.load.Options m) {
        // SOURCE for every options value, matching encode, which writes the raw GIF or buffer
        // bytes as they are.
        return com.bumptech.glide.load.EncodeStrategy.SOURCE;
    }

    @Override
    public LayoutSpec layout() {
        // All types map to the same layout resource.
        switch (this.type) {
            default: {
                return new LayoutSpec(R.layout.item_home_kaomoji_ads);
            }
            case 1: {
                return new LayoutSpec(R.layout.item_home_kaomoji_ads);
            }
            case 0: {
                return new LayoutSpec(R.layout.item_home_kaomoji_ads);
            }
        }
    }

    // Parses the number that follows the leading character of the request's path.
    public static final int parseRangeIndex(final com.facebook.imagepipeline.request.ImageRequest request) {
        // The value is not used; only the field is read.
        final Object ignored = LocalResourceFetchProducer.Companion;
        // A URI with no path fails here rather than in parsing.
        final String path = request.getSourceUri().getPath();
        if (path == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        // Example: path "/42" becomes "42" and returns 42; an empty path makes substring throw,
        // and non-digits make parseInt throw NumberFormatException.
        final String s = path.substring(1);
        Intrinsics.checkNotNullExpressionValue(s, "this as java.lang.String).substring(startIndex)");
        return Integer.parseInt(s);
    }

    public static final String formatRangeIndex(final int n) {
        // The value is not used; only the field is read.
        final Lazy regex = headerParsingRegEx;
        // Integer.MAX_VALUE marks an open end and becomes an empty string; 99 becomes "99".
        return n == Integer.MAX_VALUE ? "" : String.valueOf(n);
    }

    public static com.facebook.imagepipeline.common.BytesRange parseContentRange(final String string) {
        // A missing header yields null rather than an error.
        if (string == null) {
            return null;
        }
        try {
            final Object value = headerParsingRegEx.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-headerParsingRegEx>(...)");
            // Example: "bytes 0-99/200" splits on dash, slash and space into "bytes", "0", "99",
            // "200".
            final String[] split = ((Pattern) value).split(string);
            if (split.length != 4) {
                throw new IllegalArgumentException();
            }
            if (!Intrinsics.areEqual(split[0], "bytes")) {
                throw new IllegalArgumentException();
            }
            final String first = split[1];
            Intrinsics.checkNotNullExpressionValue(first, "headerParts[1]");
            final int parseInt = Integer.parseInt(first);
            final String second = split[2];
            Intrinsics.checkNotNullExpressionValue(second, "headerParts[2]");
            final int parseInt2 = Integer.parseInt(second);
            final String third = split[3];
            Intrinsics.checkNotNullExpressionValue(third, "headerParts[3]");
            final int parseInt3 = Integer.parseInt(third);
            // End must exceed start and total must exceed end, so "bytes 5-5/10" is rejected.
            if (parseInt2 <= parseInt) {
                throw new IllegalArgumentException();
            }
            if (parseInt3 <= parseInt2) {
                throw new IllegalArgumentException();
            }
            // An end short of the last byte stays bounded: "bytes 0-99/200" gives 0 to 99. An end
            // on the last byte, as in "bytes 100-199/200", becomes Integer.MAX_VALUE, an open end.
            if (parseInt2 < parseInt3 - 1) {
                return new com.facebook.imagepipeline.common.BytesRange(parseInt, parseInt2);
            }
            return new com.facebook.imagepipeline.common.BytesRange(parseInt, Integer.MAX_VALUE);
        }
        catch (IllegalArgumentException ex) {
            // NumberFormatException from parseInt is an IllegalArgumentException too, so bad
            // numbers are wrapped here with the header text as well.
            throw new IllegalArgumentException(String.format(null, "Invalid Content-Range header value: \"%s\"", Arrays.copyOf(new Object[] { string }, 1)), ex);
        }
    }

    @Override
    public boolean encode(final Object o, final File file, final com.bumptech.glide.load.Options m) {
        boolean b2 = false;
        switch (this.type) {
            default: {
                // Any type but 5 expects a Glide Resource holding a GifDrawable; another object
                // causes ClassCastException.
                final GifDrawable drawable = (GifDrawable) ((com.bumptech.glide.load.engine.Resource)o).get();
                try {
                    com.bumptech.glide.util.ByteBufferUtil.toFile(drawable.getBuffer(), file);
                    // Set only after the write completes, so an IOException leaves the result
                    // false.
                    b2 = true;
                }
                catch (IOException ex) {
                    // Priority 5 is Log.WARN; the failure is logged only if that level is enabled
                    // for the tag, then false is returned.
                    if (Log.isLoggable("GifEncoder", 5)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", (Throwable)ex);
                    }
                }
                return b2;
            }
            case 5: {
                // Type 5 writes the raw ByteBuffer; failures are logged at DEBUG (3) when loggable
                // and return false.
                final ByteBuffer buffer = (ByteBuffer)o;
                try {
                    com.bumptech.glide.util.ByteBufferUtil.toFile(buffer, file);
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
    public void onDecodeComplete(final BitmapPool pool, final Bitmap bitmap) {
    }

    @Override
    public void onObtainBounds() {
    }

    @Override
    public void onCreated(final View view) {
    }

    @Override
    public void handle(final Throwable t) {
        // Wrapping and rethrowing makes a throwable escaping a Glide executor task fail loudly
        // instead of being ignored.
        throw new RuntimeException("Request threw uncaught throwable", t);
    }

    @Override
    public void close(final Object o) throws IOException {
        ((InputStream)o).close();
    }

    public MultiModeCodec(final int type, final int n) {
        // Values 15 to 25, 28 and 29 are kept as the type and any other becomes 14, e.g. (26, 0)
        // gives 14, so the ByteBuffer encode path is unreachable from here.
        this.initFromCode(type, n);
    }

    /**
     * Leaves type at its default 0.
     */
    public MultiModeCodec() {
    }

    private void initType(final int type) {
        this.type = type;
    }

    private void initFromCode(final int type, final int n) {
        // This first write is overwritten by every branch below.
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

    @Override
    public void delete(final Key key) {
    }

    @Override
    public void clear() {
    }

    @Override
    public void teardown() {
    }

    @Override
    public String getLibraryPath(final String libName) {
        // System.loadLibrary finds the library itself, so no path is known here.
        return null;
    }

    @Override
    public int getSoSourcesVersion() {
        return 0;
    }
}
