package app.adapter;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.engine.GlideException;

import bindings.ImageItemBinding;
import app.logging2.d0_2;

/**
 * Glide listener bound to one ImageItemBinding. g receives the loaded drawable and acts on
 * ivBlankKeyboard.
 */
public final class BlankImageListener implements v0.f {
    public final ImageItemBinding $this_setModelImageUrl;

    public BlankImageListener(ImageItemBinding binding) {
        this.$this_setModelImageUrl = binding;
    }

    @Override
    public final void g(Object obj, Object obj2, w0.f target, f0.a_2 dataSource, boolean isLoading) {
        Drawable drawable = (Drawable) obj;
        d0_2.l(obj2, "model");
        d0_2.l(dataSource, "dataSource");
        AppCompatImageView appCompatImageView = this.$this_setModelImageUrl.ivBlankKeyboard;
        d0_2.k(appCompatImageView, "ivBlankKeyboard");
        com.bumptech.glide.d_2.u0(appCompatImageView);
    }

    @Override
    public final void i(GlideException glideException, w0.f target) {
        // On a GlideException nothing changes beyond the argument check, so ivBlankKeyboard keeps
        // its current state.
        d0_2.l(target, "target");
    }
}
