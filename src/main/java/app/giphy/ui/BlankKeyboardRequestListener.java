package app.giphy.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;

import databinding.FragmentThemeDetailBinding;

import app.logging2.d0_2;

/**
 * Request listener that updates ivBlankKeyboard when a load ends; both kinds behave the same.
 */
public final class BlankKeyboardRequestListener implements v0.f {
    public final int $kind;
    public final FragmentThemeDetailBinding $this_with;

    public BlankKeyboardRequestListener(FragmentThemeDetailBinding fragmentThemeDetailBinding, int kind) {
        this.$kind = kind;
        this.$this_with = fragmentThemeDetailBinding;
    }

    /**
     * Both kinds pass ivBlankKeyboard to com.bumptech.glide.d_2.u0 and return false; kind does not
     * change the result.
     */
    public final boolean hidePlaceholder(Drawable drawable, Object obj, f0.a_2 dataSource) {
        int kind = this.$kind;
        FragmentThemeDetailBinding fragmentThemeDetailBinding = this.$this_with;
        switch (kind) {
            case 0:
                d0_2.l(obj, "model");
                d0_2.l(dataSource, "dataSource");
                ImageView imageView = fragmentThemeDetailBinding.ivBlankKeyboard;
                d0_2.k(imageView, "ivBlankKeyboard");
                com.bumptech.glide.d_2.u0(imageView);
                return false;
            default:
                d0_2.l(obj, "model");
                d0_2.l(dataSource, "dataSource");
                ImageView imageView2 = fragmentThemeDetailBinding.ivBlankKeyboard;
                d0_2.k(imageView2, "ivBlankKeyboard");
                com.bumptech.glide.d_2.u0(imageView2);
                return false;
        }
    }

    @Override
    public final void i(GlideException glideException, w0.f target) {
        int kind = this.$kind;
        FragmentThemeDetailBinding fragmentThemeDetailBinding = this.$this_with;
        switch (kind) {
            case 0:
                d0_2.l(target, "target");
                ImageView imageView = fragmentThemeDetailBinding.ivBlankKeyboard;
                d0_2.k(imageView, "ivBlankKeyboard");
                com.bumptech.glide.d_2.S(imageView);
                return;
            default:
                d0_2.l(target, "target");
                ImageView imageView2 = fragmentThemeDetailBinding.ivBlankKeyboard;
                d0_2.k(imageView2, "ivBlankKeyboard");
                com.bumptech.glide.d_2.S(imageView2);
                return;
        }
    }

    @Override
    public final void g(Object resource, Object obj, w0.f target, f0.a_2 dataSource, boolean isFirstResource) {
        // The resource is cast to Drawable, so this listener only fits requests that load
        // Drawables; target and isFirstResource are unused.
        switch (this.$kind) {
            case 0:
                hidePlaceholder((Drawable) resource, obj, dataSource);
                return;
            default:
                hidePlaceholder((Drawable) resource, obj, dataSource);
                return;
        }
    }
}
