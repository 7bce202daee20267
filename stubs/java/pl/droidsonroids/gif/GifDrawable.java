/*
 * Stand-in for pl.droidsonroids.gif.GifDrawable of android-gif-drawable, whose GIF decoder is a
 * native library for Android devices that can't be had on this host (the served AAR holds none):
 * a drawable of the GIF file's first frame, a still, with the members the app calls.
 */
package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.io.IOException;

public class GifDrawable extends Drawable {
    private final Bitmap frame;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public GifDrawable(String filePath) throws IOException {
        frame = BitmapFactory.decodeFile(filePath);
        if (frame == null) throw new IOException("Not a readable GIF: " + filePath);
    }

    public int getNumberOfFrames() {
        return 1;
    }

    public void seekToFrame(int frameIndex) {
    }

    /** A copy of the frame, which stays the caller's after {@link #recycle()}. */
    public Bitmap getCurrentFrame() {
        return frame.copy(frame.getConfig(), frame.isMutable());
    }

    public void recycle() {
        frame.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(frame, null, getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return frame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frame.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
