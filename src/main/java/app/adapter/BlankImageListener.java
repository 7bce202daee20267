/*
 * Glide request listener tied to one image item binding: when a load succeeds it passes the
 * binding's blank-keyboard image view to the visible extension, and on both success and failure it
 * returns false so Glide still performs its normal handling of the result.
 */
package app.adapter;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.engine.GlideException;

import bindings.ImageItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BlankImageListener implements com.bumptech.glide.request.RequestListener {
    /**
     * Binding whose ivBlankKeyboard view is handed to the visible extension on each successful
     * load.
     */
    public final ImageItemBinding $this_setModelImageUrl;

    public BlankImageListener(ImageItemBinding binding) {
        this.$this_setModelImageUrl = binding;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj2, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isLoading) {
        Drawable drawable = (Drawable) obj;
        Intrinsics.checkNotNullParameter(obj2, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        AppCompatImageView appCompatImageView = this.$this_setModelImageUrl.ivBlankKeyboard;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivBlankKeyboard");
        com.norletor.phonekeyboard.presentation.sticker.StickerDetailExtensionsKt.visible(appCompatImageView);
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        // Only target is null-checked; the exception and the model are not consulted.
        Intrinsics.checkNotNullParameter(target, "target");
        return false;
    }
}
